/*
 * Declares fetch-record operations keyed by Long ids: attempt count, URL lookup, insert, update,
 * and expiry and access checks.
 */
package app.account;

public interface FetchRecordService {
    public Integer getAttemptCount(Long id);
    public String findUrl(Long id);
    public Long insertRecord(UrlFetchRecord es);
    public Long updateRecord(UrlFetchRecord es);
    public boolean isExpired(Long id);
    public boolean checkAccess(Long sessionId, Long timestamp, String md5);
}
