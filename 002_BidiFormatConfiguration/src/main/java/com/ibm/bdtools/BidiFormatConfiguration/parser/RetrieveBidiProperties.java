package com.ibm.bdtools.BidiFormatConfiguration.parser;

import com.ibm.bidiTools.bdlayout.BidiFlag;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class will manipulate the document that is generated from parsing our XML file 
 * and to retrieve out needed data from it in a self defined structure.
 * 
 */
public class RetrieveBidiProperties {

	public BidiRuntimeProperties runtimeProps = new BidiRuntimeProperties();
	
	/**
	 * Basically, this method is a big loop! loops on all information in the file.
	 * used parsed document in order to retrieve data and store it in the self defined object.
	 * Two parts are listed in order according to their priorities.
	 * 
	 * @param runtimeDoc
	 */
	public BidiRuntimeProperties getRuntimeProperties (Document runtimeDoc) throws Exception {
		
		/**
		 * First Part		
		 * In this part we specify what we need to retrieve
		 * This information is located into "TextAttributes" hierarchy tree, so we will go 
		 * directly to that part of the document which has "BidiTable" tag
		 */
		NodeList rootElementHandler = runtimeDoc.getElementsByTagName("BidiTable");
		//BidiTable Loop
		for (int i = 0; i < rootElementHandler.getLength(); i++) {
			
			//simply get the children of our root elements
			NodeList systemNodeChildern = rootElementHandler.item(i).getChildNodes();
			if( systemNodeChildern.getLength() != 0 ) { // has a child
				
				// the flags information is located in the first element child, so the text,
				// if any, before it is passed over
				Node textAttrNode = systemNodeChildern.item(0);
				while ( textAttrNode.getNodeType() != Node.ELEMENT_NODE && textAttrNode.getNextSibling() != null )
					textAttrNode = textAttrNode.getNextSibling();
				NodeList textAttrNodeChildren = textAttrNode.getChildNodes();
				
				//TextAttributes Looop 
				for (int l = 0; l < textAttrNodeChildren.getLength(); l++) {
							
					// if you didn't pass the Text, and have a type of "Element" !!
					if ( textAttrNodeChildren.item(l).getNodeType() == Node.ELEMENT_NODE ) { 
						
						// This returns a Text.
						NodeList txtAttribute = textAttrNodeChildren.item(l).getChildNodes(); 
						
						// An Encoding element is stored as a string; every other element is
						// treated as a flag and must be known to getTextFlag.
						if ( textAttrNodeChildren.item(l).getNodeName().trim().equals("Encoding") ) {
						
							for ( int k = 0; k < txtAttribute.getLength(); k++ ){
								
								// If the element holds several text nodes, the last one wins.
								if ( txtAttribute.item(k).getNodeType() == Node.TEXT_NODE ) {
									
									runtimeProps.setEncoding(txtAttribute.item(k).getNodeValue().trim());
									
								}								
							}
						} else {
							
							// Here we are going to fill the flag set with values from initial screening of the XML file
							for ( int x = 0; x < txtAttribute.getLength(); x++) {
								
								if ( txtAttribute.item(x).getNodeType() == Node.TEXT_NODE ) {
									
									//Some errors handling
									BidiFlag bdFlag = getTextFlag (textAttrNodeChildren.item(l).getNodeName().trim(), txtAttribute.item(x).getNodeValue().trim());
									// An unknown element name or value stops the whole parse. For
									// example, a Numerals element with the value "Arabic" throws
									// here.
									if (bdFlag == null)
										throw new Exception( "Invalid Text Attribute Tag: <" + textAttrNodeChildren.item(l).getNodeName() + ">" + txtAttribute.item(x).getNodeValue() + "<\\" + textAttrNodeChildren.item(l).getNodeName() +  ">" );

									// Each flag replaces its own group in the set, so a later
									// element of the same kind overrides an earlier one.
									runtimeProps.getBidiFlagSet().setOneFlag(bdFlag);
									
								}
							}
						}
					}
				}
			}
		}
	
		/**
		 * Second Part		
		 * In this part we will read the data which will be used in conversion
		 * The "JavaEmulatorConfig" is being used here
		 * 
		 */
		NodeList javaEmulatorHandler = runtimeDoc.getElementsByTagName("JavaEmulatorConfig");
		//JavaEmulatorConfig Loop
		for (int i = 0; i < javaEmulatorHandler.getLength(); i++) {
			
			// This check is always true inside the loop, so it never skips anything.
			if ( javaEmulatorHandler.getLength() != 0 ) {//has a child				
				
				NodeList javaEmualtorNodeChildren = javaEmulatorHandler.item(i).getChildNodes();
				//JE Loop
				for (int l = 0 ; l < javaEmualtorNodeChildren.getLength(); l++ ) {
					
					if ( javaEmualtorNodeChildren.item(l).getNodeType() == Node.ELEMENT_NODE ) {
						
						NodeList jvEmAttributes = javaEmualtorNodeChildren.item(l).getChildNodes();
						// Elements under JavaEmulatorConfig other than these two are ignored
						// without error.
						if ( javaEmualtorNodeChildren.item(l).getNodeName().trim().equals("JE_SymmetricSwapping") ) {

							for ( int k = 0; k < jvEmAttributes.getLength(); k++) {
								if ( jvEmAttributes.item(k).getNodeType() == Node.TEXT_NODE ) {
									
									//JavaEmulatorSymSwap
									runtimeProps.setJavaEmulatorSymSwap(jvEmAttributes.item(k).getNodeValue().trim());
									
								}
							}
						}
						else if ( javaEmualtorNodeChildren.item(l).getNodeName().trim().equals("JE_NumericSwapping") ) {
							
							for ( int k = 0; k < jvEmAttributes.getLength(); k++) {

								if ( jvEmAttributes.item(k).getNodeType() == Node.TEXT_NODE ) {
									
									//JavaEmulatorNumSwap
									runtimeProps.setJavaEmulatorNumSwap(jvEmAttributes.item(k).getNodeValue().trim());
									
								}
							}						
						}
					}
				}
			}
		}
		return runtimeProps;
	}

	/**
	 * Return the flag from XML file (a string) in a real form
	 *  
	 * @param nodeName	element to be setup
	 * @param value		
	 * @return corresponding flag		
	 */
	private BidiFlag getTextFlag( String nodeName, String value ) {
	  
		// Names match case-sensitively but values ignore case, so "rtl" is accepted while
		// "textorientation" is not.
		if ( nodeName.equals("OrderingScheme") ) {
			if ( value.equalsIgnoreCase("Implicit") )
				return BidiFlag.TYPE_IMPLICIT;
			else if ( value.equalsIgnoreCase("Visual") )
				return BidiFlag.TYPE_VISUAL;
		} else if ( nodeName.equals("TextOrientation") ) {
			if ( value.equalsIgnoreCase("LTR") )
				return BidiFlag.ORIENTATION_LTR;
			else if ( value.equalsIgnoreCase("RTL") )
				return BidiFlag.ORIENTATION_RTL;
		} else if ( nodeName.equals("SymmetricSwapping") ) {
			if ( value.equalsIgnoreCase("Yes") )
				return BidiFlag.SWAP_YES;
			else if ( value.equalsIgnoreCase("No") )
				return BidiFlag.SWAP_NO;			
		} else if ( nodeName.equals("Numerals") ) {
			if ( value.equalsIgnoreCase("Nominal") )
				return BidiFlag.NUMERALS_NOMINAL;
			else if ( value.equalsIgnoreCase("National") )
				return BidiFlag.NUMERALS_NATIONAL;
			else if ( value.equalsIgnoreCase("Contextual") )
				return BidiFlag.NUMERALS_CONTEXTUAL;
			else if ( value.equalsIgnoreCase("Any") )
				return BidiFlag.NUMERALS_ANY;
		}
		// A null result is turned into an exception by the caller.
		return null;
	} 
}
