/*
 * Shared string constants, each equal to API followed by the number in its name. Interface fields
 * are implicitly public, static and final, so any class can read them by name without implementing
 * the interface. Blank lines split them into groups in the 101 to 131 range, plus a separate 201
 * and 202 pair. Compare them with equals, since strings built or parsed at runtime are usually
 * different instances from these literals.
 */
package app.account;

public interface ExtendedApiCodes {
	
	final static String CODE_101 = "API101";
	final static String CODE_102 = "API102";
	final static String CODE_103 = "API103";
	final static String CODE_104 = "API104";
	final static String CODE_105 = "API105";
	final static String CODE_106 = "API106";
	
	final static String CODE_107 = "API107";
	final static String CODE_108 = "API108";
	final static String CODE_109 = "API109";
	final static String CODE_110 = "API110";
	final static String CODE_111 = "API111";
	final static String CODE_112 = "API112";
	
	final static String CODE_114 = "API114";
	final static String CODE_115 = "API115";
	final static String CODE_116 = "API116";
	final static String CODE_117 = "API117";
	final static String CODE_118 = "API118";
	final static String CODE_119 = "API119";
	final static String CODE_120 = "API120";
	final static String CODE_121 = "API121";
	final static String CODE_122 = "API122";
	final static String CODE_123 = "API123";
	final static String CODE_124 = "API124";
	final static String CODE_125 = "API125";
	final static String CODE_126 = "API126";
	final static String CODE_127 = "API127";
	final static String CODE_128 = "API128";
	final static String CODE_129 = "API129";
	final static String CODE_130 = "API130";
	final static String CODE_131 = "API131";
	
	final static String CODE_201 = "API201";
	final static String CODE_202 = "API202";
	
}
