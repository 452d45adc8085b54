package com.ibm.bdtools.BidiFormatConfiguration.parser;

import com.ibm.bidiTools.bdlayout.BidiFlag;
import com.ibm.bidiTools.bdlayout.BidiFlagSet;
import com.ibm.bidiTools.bdlayout.BidiText;
import com.ibm.bidiTools.bdlayout.BidiTransform;

/**
 * This class is used to convert bidi strings to/from runtime format
 * 
 */
public class BidiRuntimeConversion {

    /**
     * This method converts the input string from application Bidi implementation to the required runtime format.
     * It removes markers from the string. The input flagset is IMPLICIT, LTR, SWAP YES and NOMINAL numerals,
     * and the output flagset is the one defined in the "bdOptions" parameter.
     * 
     * @param toBeConverted, the string which is going to be converted
     * @param bdOptions, the properties of the OUTPUT format, according to the values defined in the parsed XML file.
     * 
     * @return String with properties as defined above
     */
    public String convertToRuntimeFormat(String toBeConverted, BidiRuntimeProperties bdOptions ) {

    	// The input side is fixed to LTR, implicit, swap yes and nominal numerals; only the output
    	// side follows bdOptions, so the result depends entirely on the flag set read from the XML
    	// file.
    	BidiTransform bdTrm = new BidiTransform();
	    BidiText inTxt = null;
	    BidiText outTxt = null;

	    String outStr = null;
	    
        //Construct the input flag set with default values
        BidiFlagSet inFlgSet = new BidiFlagSet( BidiFlag.ORIENTATION_LTR, BidiFlag.TYPE_IMPLICIT, BidiFlag.SWAP_YES, BidiFlag.NUMERALS_NOMINAL); 

		// Will always be same because we don't know what the application flag set is right now	
	   	inTxt = new BidiText( inFlgSet, toBeConverted);	   	
	   		       
       //The BidiTransform removes markers
        bdTrm.flags = bdOptions.getBidiFlagSet(); //target flag set from the parsed XML file
		// Markers are removed only on this direction; convertFromRuntimeFormat inserts them, so
		// the two methods are meant to be used as a pair.
		bdTrm.removeMarkers = true;
		outTxt = inTxt.transform(bdTrm);
		
		// The transform result carries its characters in data, so a new String is built from it
		// rather than returned as is.
		outStr  = new String(outTxt.data);
		
    	return outStr;

   }
    
	/**
	 * This method converts the input string from runtime format to the application Bidi format.
	 * The input flagset is taken from the "bdOptions" parameter, and markers are inserted in the output.
     * 
	 * @param toBeConverted, the string which is to be converted.
	 * 
	 * @return String with properties as defined above
	 */
    public String convertFromRuntimeFormat(String toBeConverted, BidiRuntimeProperties bdOptions) {
   
    	// Mirror of convertToRuntimeFormat: here bdOptions describes the input and the fixed LTR,
    	// implicit, swap yes, nominal set describes the output.
    	BidiTransform bdTrm = new BidiTransform();
        BidiText inTxt = null;
        BidiText outTxt = null;

        String outStr = null;
        
        // Construct the input flagset with values from the parsed XML file
        BidiFlagSet inFlgSet = bdOptions.getBidiFlagSet();
        
	   
	   	// The flag set object from bdOptions is passed directly, so this text uses whatever flags
	   	// that object holds at the time of the call.
	   	inTxt = new BidiText( inFlgSet, toBeConverted);  // N.B. constructor takes flags,data
	   	
	   	//Specify that we want markers inserted.
		BidiFlagSet outFlgSet = new BidiFlagSet( BidiFlag.ORIENTATION_LTR, BidiFlag.TYPE_IMPLICIT, BidiFlag.SWAP_YES, BidiFlag.NUMERALS_NOMINAL );
		bdTrm.flags = outFlgSet;
		// Markers are inserted so that text converted back to the application form carries them,
		// matching the removal done by convertToRuntimeFormat.
		bdTrm.insertMarkers = true;
		outTxt = inTxt.transform(bdTrm);

		outStr  = new String(outTxt.data);
		
	
    	return outStr;
    	
    }
    
    
}
