/*
 * Holds the settings of one crawl rule as a mutable bean. Each private field has a getter and a
 * setter that store and return the value unchanged, with no validation, defaults or copying.
 * Nearly all flags and options are Strings rather than booleans, and ids are Longs, so any field
 * that was never set reads back as null. The only derived value is isXPath, which compares
 * searchMode with "xpath" ignoring case.
 */
package com.evsaro.web.jsonrpc.bo;

/**
 * No constructor is declared, so Java supplies the no-argument one and every field starts as null.
 */
public class CrawlRulesBo {
	/**
	 * These ids are boxed Longs, so null means unset, and unboxing a null one to long throws a
	 * NullPointerException.
	 */
	private Long id;
	private Long webCrawlerId;
	private Long siteId;

	private String name;

	private String defaultValue;

	/**
	 * This and the other is-prefixed fields are Strings, and the class gives their contents no
	 * meaning, so any text, empty or null, is stored as given.
	 */
	private String isAbsolute;

	private String isCantNull;

	private String labelType;

	private String isOffset;

	private String startString;

	private String endString;

	private String mergeRules;

	private String excludeHtmlTags;

	private String mustContainText;

	private String cantContainText;

	private String excludeText;

	private String replaceText;

	private String regexFilter;

	private String textLen;

	private String functionExpression;

	private String searchRegex;

	private String labelCombination;

	/**
	 * searchMode is the only field read inside the class, by isXPath.
	 */
	private String searchMode;

	private String filterSort;

	private String valueFromLabel;

	private String isPublic;

	private Long filterInterId;
	private Long filterPluginId;

	private String isDownload;

	private Long fileSavePluginId;

	private String isTemp;

	private String isLoop;

	private String isStartPosition;

	private String isNested;

	private String isURL;

	/**
	 * Like the other Long fields, this stays null until its setter is called.
	 */
	private Long nestedSiteId;

	private String isConvertEncoding;

	private String convertEncode;

	private String isRegexMustContainText;

	private String isRegexCantContainText;

	private String isRegexExcludeText;

	private String isRegexReplaceText;

	private String isDefaultValue;

	private String fileSavePluginRegex;

	private String fileSaveSubDir;

	private String absoluteUrlRegex;

	private String absoluteUrlBase;

	private String isDataOrigin;

	private String dataOrigin;

	private String javascriptFilter;

	private String isSingleMatch;

	private String textComposition;

	private String isHtmlPreprocess;

	private String loopSplit;

	private Long rulesVerId;

	private String selectExpress;

	private String selectType;

	private String selectAttr;

	private String isFetchUrl;

	private Long fetchUrlHttpRequestId;

	private String fetchUrlHttpRequestParams;

	/**
	 * unique and fetchUrlAutoExtract are Boolean wrappers, so each has three states: TRUE, FALSE,
	 * or null when never set. A test such as if (getUnique()) throws a NullPointerException on
	 * null.
	 */
	private Boolean unique;

	/**
	 * autoProperty is an Integer, so it is null until set, and unboxing it to int then throws.
	 */
	private Integer autoProperty;

	private Boolean fetchUrlAutoExtract;

	/**
	 * Putting the constant first makes a null searchMode return false instead of throwing. "XPath"
	 * or "XPATH" give true, while "regex", "" or null give false.
	 */
	public boolean isXPath(){
		if("xpath".equalsIgnoreCase(this.searchMode)){
			return true;
		}
		return false;
	}
	
	/**
	 * Every accessor below follows this shape: the getter returns the field as stored, and the
	 * setter overwrites it, accepting null.
	 */
	public Long getWebCrawlerId() {
		return webCrawlerId;
	}

	public void setWebCrawlerId(Long webCrawlerId) {
		this.webCrawlerId = webCrawlerId;
	}

	public Long getSiteId() {
		return siteId;
	}

	public void setSiteId(Long siteId) {
		this.siteId = siteId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * This returns the raw String, not a boolean, even though the getter name reads like a flag;
	 * callers must compare the text themselves.
	 */
	public String getIsAbsolute() {
		return isAbsolute;
	}

	public void setIsAbsolute(String isAbsolute) {
		this.isAbsolute = isAbsolute;
	}

	public String getIsCantNull() {
		return isCantNull;
	}

	public void setIsCantNull(String isCantNull) {
		this.isCantNull = isCantNull;
	}

	public String getLabelType() {
		return labelType;
	}

	public void setLabelType(String labelType) {
		this.labelType = labelType;
	}

	public String getIsOffset() {
		return isOffset;
	}

	public void setIsOffset(String isOffset) {
		this.isOffset = isOffset;
	}

	public String getStartString() {
		return startString;
	}

	public void setStartString(String startString) {
		this.startString = startString;
	}

	public String getEndString() {
		return endString;
	}

	public void setEndString(String endString) {
		this.endString = endString;
	}

	public String getMergeRules() {
		return mergeRules;
	}

	public void setMergeRules(String mergeRules) {
		this.mergeRules = mergeRules;
	}

	public String getExcludeHtmlTags() {
		return excludeHtmlTags;
	}

	public void setExcludeHtmlTags(String excludeHtmlTags) {
		this.excludeHtmlTags = excludeHtmlTags;
	}

	public String getMustContainText() {
		return mustContainText;
	}

	public void setMustContainText(String mustContainText) {
		this.mustContainText = mustContainText;
	}

	public String getCantContainText() {
		return cantContainText;
	}

	public void setCantContainText(String cantContainText) {
		this.cantContainText = cantContainText;
	}

	public String getExcludeText() {
		return excludeText;
	}

	public void setExcludeText(String excludeText) {
		this.excludeText = excludeText;
	}

	public String getReplaceText() {
		return replaceText;
	}

	public void setReplaceText(String replaceText) {
		this.replaceText = replaceText;
	}

	public String getRegexFilter() {
		return regexFilter;
	}

	public void setRegexFilter(String regexFilter) {
		this.regexFilter = regexFilter;
	}

	public String getTextLen() {
		return textLen;
	}

	public void setTextLen(String textLen) {
		this.textLen = textLen;
	}

	public String getFunctionExpression() {
		return functionExpression;
	}

	public void setFunctionExpression(String functionExpression) {
		this.functionExpression = functionExpression;
	}

	public String getSearchRegex() {
		return searchRegex;
	}

	public void setSearchRegex(String searchRegex) {
		this.searchRegex = searchRegex;
	}

	public String getLabelCombination() {
		return labelCombination;
	}

	public void setLabelCombination(String labelCombination) {
		this.labelCombination = labelCombination;
	}

	/**
	 * This returns the stored value with its case unchanged, so getSearchMode().equals("xpath") is
	 * false for "XPath", while isXPath returns true for it.
	 */
	public String getSearchMode() {
		return searchMode;
	}

	public void setSearchMode(String searchMode) {
		this.searchMode = searchMode;
	}

	public String getFilterSort() {
		return filterSort;
	}

	public void setFilterSort(String filterSort) {
		this.filterSort = filterSort;
	}

	public String getValueFromLabel() {
		return valueFromLabel;
	}

	public void setValueFromLabel(String valueFromLabel) {
		this.valueFromLabel = valueFromLabel;
	}

	public String getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(String isPublic) {
		this.isPublic = isPublic;
	}

	public Long getFilterInterId() {
		return filterInterId;
	}

	public void setFilterInterId(Long filterInterId) {
		this.filterInterId = filterInterId;
	}

	public Long getFilterPluginId() {
		return filterPluginId;
	}

	public void setFilterPluginId(Long filterPluginId) {
		this.filterPluginId = filterPluginId;
	}

	public String getIsDownload() {
		return isDownload;
	}

	public void setIsDownload(String isDownload) {
		this.isDownload = isDownload;
	}

	public Long getFileSavePluginId() {
		return fileSavePluginId;
	}

	public void setFileSavePluginId(Long fileSavePluginId) {
		this.fileSavePluginId = fileSavePluginId;
	}

	public String getIsTemp() {
		return isTemp;
	}

	public void setIsTemp(String isTemp) {
		this.isTemp = isTemp;
	}

	public String getIsLoop() {
		return isLoop;
	}

	public void setIsLoop(String isLoop) {
		this.isLoop = isLoop;
	}

	public String getIsStartPosition() {
		return isStartPosition;
	}

	public void setIsStartPosition(String isStartPosition) {
		this.isStartPosition = isStartPosition;
	}

	public String getIsNested() {
		return isNested;
	}

	public void setIsNested(String isNested) {
		this.isNested = isNested;
	}

	public String getIsURL() {
		return isURL;
	}

	public void setIsURL(String isURL) {
		this.isURL = isURL;
	}

	public Long getNestedSiteId() {
		return nestedSiteId;
	}

	public void setNestedSiteId(Long nestedSiteId) {
		this.nestedSiteId = nestedSiteId;
	}

	public String getIsConvertEncoding() {
		return isConvertEncoding;
	}

	public void setIsConvertEncoding(String isConvertEncoding) {
		this.isConvertEncoding = isConvertEncoding;
	}

	public String getConvertEncode() {
		return convertEncode;
	}

	public void setConvertEncode(String convertEncode) {
		this.convertEncode = convertEncode;
	}

	public String getIsRegexMustContainText() {
		return isRegexMustContainText;
	}

	public void setIsRegexMustContainText(String isRegexMustContainText) {
		this.isRegexMustContainText = isRegexMustContainText;
	}

	public String getIsRegexCantContainText() {
		return isRegexCantContainText;
	}

	public void setIsRegexCantContainText(String isRegexCantContainText) {
		this.isRegexCantContainText = isRegexCantContainText;
	}

	public String getIsRegexExcludeText() {
		return isRegexExcludeText;
	}

	public void setIsRegexExcludeText(String isRegexExcludeText) {
		this.isRegexExcludeText = isRegexExcludeText;
	}

	public String getIsRegexReplaceText() {
		return isRegexReplaceText;
	}

	public void setIsRegexReplaceText(String isRegexReplaceText) {
		this.isRegexReplaceText = isRegexReplaceText;
	}

	public String getIsDefaultValue() {
		return isDefaultValue;
	}

	public void setIsDefaultValue(String isDefaultValue) {
		this.isDefaultValue = isDefaultValue;
	}

	public String getFileSavePluginRegex() {
		return fileSavePluginRegex;
	}

	public void setFileSavePluginRegex(String fileSavePluginRegex) {
		this.fileSavePluginRegex = fileSavePluginRegex;
	}

	public String getFileSaveSubDir() {
		return fileSaveSubDir;
	}

	public void setFileSaveSubDir(String fileSaveSubDir) {
		this.fileSaveSubDir = fileSaveSubDir;
	}

	public String getAbsoluteUrlRegex() {
		return absoluteUrlRegex;
	}

	public void setAbsoluteUrlRegex(String absoluteUrlRegex) {
		this.absoluteUrlRegex = absoluteUrlRegex;
	}

	public String getAbsoluteUrlBase() {
		return absoluteUrlBase;
	}

	public void setAbsoluteUrlBase(String absoluteUrlBase) {
		this.absoluteUrlBase = absoluteUrlBase;
	}

	public String getIsDataOrigin() {
		return isDataOrigin;
	}

	public void setIsDataOrigin(String isDataOrigin) {
		this.isDataOrigin = isDataOrigin;
	}

	public String getDataOrigin() {
		return dataOrigin;
	}

	public void setDataOrigin(String dataOrigin) {
		this.dataOrigin = dataOrigin;
	}

	public String getJavascriptFilter() {
		return javascriptFilter;
	}

	public void setJavascriptFilter(String javascriptFilter) {
		this.javascriptFilter = javascriptFilter;
	}

	public String getIsSingleMatch() {
		return isSingleMatch;
	}

	public void setIsSingleMatch(String isSingleMatch) {
		this.isSingleMatch = isSingleMatch;
	}

	public String getTextComposition() {
		return textComposition;
	}

	public void setTextComposition(String textComposition) {
		this.textComposition = textComposition;
	}

	public String getIsHtmlPreprocess() {
		return isHtmlPreprocess;
	}

	public void setIsHtmlPreprocess(String isHtmlPreprocess) {
		this.isHtmlPreprocess = isHtmlPreprocess;
	}

	/**
	 * The accessors for id sit here, although the field is declared first.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLoopSplit() {
		return loopSplit;
	}

	public void setLoopSplit(String loopSplit) {
		this.loopSplit = loopSplit;
	}

	/**
	 * rulesVerId is a Long like the other ids and is null when unset.
	 */
	public Long getRulesVerId() {
		return rulesVerId;
	}

	public void setRulesVerId(Long rulesVerId) {
		this.rulesVerId = rulesVerId;
	}

	public String getSelectExpress() {
		return selectExpress;
	}

	public void setSelectExpress(String selectExpress) {
		this.selectExpress = selectExpress;
	}

	public String getSelectType() {
		return selectType;
	}

	public void setSelectType(String selectType) {
		this.selectType = selectType;
	}

	public String getSelectAttr() {
		return selectAttr;
	}

	public void setSelectAttr(String selectAttr) {
		this.selectAttr = selectAttr;
	}

	public String getIsFetchUrl() {
		return isFetchUrl;
	}

	public void setIsFetchUrl(String isFetchUrl) {
		this.isFetchUrl = isFetchUrl;
	}

	public Long getFetchUrlHttpRequestId() {
		return fetchUrlHttpRequestId;
	}

	public void setFetchUrlHttpRequestId(Long fetchUrlHttpRequestId) {
		this.fetchUrlHttpRequestId = fetchUrlHttpRequestId;
	}

	public String getFetchUrlHttpRequestParams() {
		return fetchUrlHttpRequestParams;
	}

	public void setFetchUrlHttpRequestParams(String fetchUrlHttpRequestParams) {
		this.fetchUrlHttpRequestParams = fetchUrlHttpRequestParams;
	}

	/**
	 * The get prefix is used because unique is a Boolean wrapper; the JavaBeans is-prefix
	 * convention covers only primitive boolean.
	 */
	public Boolean getUnique() {
		return unique;
	}

	public void setUnique(Boolean unique) {
		this.unique = unique;
	}

	/**
	 * Returns the Integer as stored, which may be null.
	 */
	public Integer getAutoProperty() {
		return autoProperty;
	}

	public void setAutoProperty(Integer autoProperty) {
		this.autoProperty = autoProperty;
	}

	/**
	 * Like getUnique, this can return null as well as TRUE or FALSE.
	 */
	public Boolean getFetchUrlAutoExtract() {
		return fetchUrlAutoExtract;
	}

	/**
	 * Passing null clears the value back to unset.
	 */
	public void setFetchUrlAutoExtract(Boolean fetchUrlAutoExtract) {
		this.fetchUrlAutoExtract = fetchUrlAutoExtract;
	}

}
