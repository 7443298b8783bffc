/*
 * Runs URL fetches through plugin instances that are cached per report settings id and created on
 * first use, then fills a FetchResult from the map the plugin returns. fetch builds the instance
 * under a lock on the interned id string, borrows a plugin, executes the request, returns the
 * plugin, and copies the encoding, cookies, content, real URL and error URLs into the result.
 * releaseById closes and removes one cached instance, and releaseAll closes every cached instance.
 */
package app.account;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.evsaro.plugin.UrlFetchPlugin;
import com.evsaro.plugin.bo.HttpCookieBo;
import com.evsaro.plugin.bo.UrlFetchPluginBo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginFetcher
{
    /**
     * A weak interner maps equal id strings to one shared object, so threads fetching the same id
     * lock the same monitor, and strings no longer in use can be collected.
     */
    private Interner<String> keyInterner;
    private DaoFactory daoFactory;
    /**
     * Keyed by settings id; the ConcurrentHashMap lets fetch check and read entries without taking
     * a lock.
     */
    private final Map<Long, PluginInstance<UrlFetchPlugin>> pluginCache;
    
    public PluginFetcher(final DaoFactory daoFactory) {
        this.keyInterner = Interners.newWeakInterner();
        this.pluginCache = new ConcurrentHashMap<Long, PluginInstance<UrlFetchPlugin>>();
        this.daoFactory = daoFactory;
    }
    
    /**
     * Logs a failed close and moves on, so one bad instance does not stop the rest from closing;
     * the entries stay in the map.
     */
    public void releaseAll() {
        final Set<Long> keys = this.pluginCache.keySet();
        final Iterator<Long> keysIte = keys.iterator();
        while (keysIte.hasNext()) {
            final Long key = keysIte.next();
            final PluginInstance<UrlFetchPlugin> instance = this.pluginCache.get(key);
            try {
                instance.close();
            }
            catch (Exception e) {
                ErrorHandler.logException(e);
            }
        }
    }
    
    /**
     * Returns quietly for an unknown id; if the close fails, the failure is logged and the entry
     * is still removed.
     */
    public synchronized void releaseById(final Long id) {
        final PluginInstance<UrlFetchPlugin> instance = this.pluginCache.get(id);
        if (null == instance) {
            return;
        }
        try {
            instance.close();
        }
        catch (Exception e) {
            ErrorHandler.logException(e);
        }
        this.pluginCache.remove(id);
    }
    
    public void fetch(final FetchResult result, final ReportSettings settings, final String url, final String referer, final Map<String, String> headers, final String encoding, final String method, final List<HttpCookieBo> cookies) {
        final String fileName = settings.getFileName();
        final Map<String, String> options = settings.getOptions();
        final String mainClass = settings.getMainClass();
        final String[] libs = settings.getLibs();
        PluginInstance<UrlFetchPlugin> inst = null;
        if (!this.pluginCache.containsKey(settings.getId())) {
            // lock on the interned id so each settings id is initialised only once
            synchronized (this.keyInterner.intern(settings.getId().toString())) {
                // Second check inside the lock: a thread that waited while another thread created
                // the instance finds it present and skips creating a second one.
                if (!this.pluginCache.containsKey(settings.getId())) {
                    inst = this.daoFactory.createPluginInstance();
                    inst.init(mainClass, libs, fileName);
                    this.pluginCache.put(settings.getId(), inst);
                }
            }
        }
        // Read back from the cache, because inst is set above only on the path that created it.
        inst = this.pluginCache.get(settings.getId());
        UrlFetchPlugin plugin = null;
        try {
            plugin = inst.borrow();
            inst.logStatus();
        }
        catch (Throwable t) {
            // If the borrow fails, the status is logged before and after the instance is reset,
            // and plugin stays null.
            inst.logStatus();
            inst.reset();
            inst.logStatus();
            ErrorHandler.logThrowable(t);
        }
        Map<String, Object> urlResultMap = null;
        try {
            urlResultMap = plugin.execute(new UrlFetchPluginBo(options, headers, url, referer, cookies, encoding, method));
        }
        catch (Throwable t2) {
            ErrorHandler.logThrowable(t2);
        }
        finally {
            // Returns the borrowed plugin even when execute throws, so it goes back to the
            // instance.
            if (plugin != null) {
                inst.release(plugin);
            }
        }
        // If execution failed, the result is left unchanged.
        if (urlResultMap != null) {
            if (urlResultMap.containsKey(UrlFetchPlugin.RETURN_DATA_KEY_ENCODING)) {
                result.setEncoding((String)urlResultMap.get(UrlFetchPlugin.RETURN_DATA_KEY_ENCODING));
            }
            final List<Map<String, String>> cookieList = (List<Map<String, String>>)urlResultMap.get(UrlFetchPlugin.RETURN_DATA_KEY_COOKIES);
            if (cookieList != null && !cookieList.isEmpty()) {
                result.setCookies(CookieParser.parseCookies(cookieList));
            }
            result.setContent((String)urlResultMap.get(UrlFetchPlugin.RETURN_DATA_KEY_CONTENT));
            result.setRealUrl((String)urlResultMap.get(UrlFetchPlugin.RETURN_DATA_KEY_REALURL));
            final List<String> errorURLs = (List<String>)urlResultMap.get(UrlFetchPlugin.RETURN_DATA_KEY_EXCEPTION_URL);
            if (errorURLs != null && !errorURLs.isEmpty()) {
                // For example, error URLs a and b produce the header, CRLF, a, CRLF, b, CRLF, then
                // the description.
                String err = MessageBundle.getMessage("fetch.url.plugin.exception");
                for (final String errorURL : errorURLs) {
                    err = err + "\r\n" + errorURL;
                }
                err = err + "\r\n" + MessageBundle.getMessage("fetch.url.plugin.exception.desc");
                result.setErrorMessage(err);
            }
            // Used only when the plugin gave no encoding; the timeout in seconds becomes
            // milliseconds, so 30 gives 30000.
            if (result.getEncoding() == null) {
                result.setEncoding(CookieFactory.detectEncoding(this.daoFactory.getDefaultCharset(), url, this.daoFactory.getTimeoutSeconds() * 1000));
            }
        }
    }
}
