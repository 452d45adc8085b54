package com.ibm.bdtools.BidiFormatConfiguration.parser;

import com.ibm.bidiTools.bdlayout.BidiFlagSet;

/**
 * This class considered as the core element of data structure, it holds the XML parsed data
 * 
 */
public class BidiRuntimeProperties {

	/**
	 * Stays null until an Encoding element with text is parsed.
	 */
	private String encoding;
	
	//This is the main flag Set of our XML parser
	private BidiFlagSet bdFlagSet = new BidiFlagSet();
	
	/**
	 * These two hold the trimmed text of the JE_ elements, such as "Yes" or "No", and stay null
	 * when the file has no such elements.
	 */
	private String javaEmulatorSymmetricSwapping;
	private String javaEmulatorNumericSwapping;
	
	public String getEncoding(){
		return encoding;
	}
	
	/**
	 * Returns the live flag set, not a copy; the parser adds flags to it one at a time through
	 * this getter.
	 */
	public BidiFlagSet getBidiFlagSet(){
		return bdFlagSet;
	}
	
	public String getJavaEmulatorSymSwap(){
		return javaEmulatorSymmetricSwapping;
	}
	
	public String getJavaEmulatorNumSwap(){
		return javaEmulatorNumericSwapping;
	}
	

	public void setEncoding (String string) {
		encoding = string;
	}
	
	
	/**
	 * This method takes the parsed flag set information coming from the parsed XML file 
	 * and store it in the self defined flag set.
	 * @param bdSet
	 */
	public void setBidiFlagSet(BidiFlagSet bdSet) {
		// Replaces the whole flag set; flags set earlier on the old object do not carry over.
		bdFlagSet = bdSet;
	}
	
	
	public void setJavaEmulatorSymSwap(String jvEmSymSwap) {
		javaEmulatorSymmetricSwapping = jvEmSymSwap;
	}
	
	public void setJavaEmulatorNumSwap(String jvEmNumSwap) {	
		javaEmulatorNumericSwapping = jvEmNumSwap;
	}
	
}
