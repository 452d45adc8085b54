package com.ibm.bdtools.BidiFormatConfiguration.parser;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class instantiate the parser then two major steps are performed:
 * 1 - parse the XML file and create the document
 * 2 - retrieve data from the the XML document
 * 
 */
public class BidiXMLParser {

	//Main objects
	Document BidiDocument;
	BidiRuntimeProperties bidiProps;
	
	/**
	 * Either a URL string or a plain file path; parseFile tries the URL form first.
	 */
	final String BFCfileName;	

	/**
    * Constructor sets the <tt>bfcFile</tt>.
    */
	public BidiXMLParser (String FileName) throws SAXException, IOException, Exception {
	

		BFCfileName = FileName;

	}
	
	/**
	 * This method creates the parser and specifies the target document. The use of other XML parsers 
	 * make it necessary to specify the parser and a document object, which will be populated during the parsing.
	 * It returns BidiRuntimeProperties object.
	 */
	public BidiRuntimeProperties performParse() throws SAXException, IOException, Exception {
		
		//Prepare our document target
		BidiDocument = parseFile (BFCfileName);

	    //Retrieving data into a self defined data structure 
		RetrieveBidiProperties bd = new RetrieveBidiProperties();
		// A new RetrieveBidiProperties is made on each call, so every parse starts from a default
		// flag set and null strings.
		bidiProps = bd.getRuntimeProperties (BidiDocument);
	
		return bidiProps;
	}
	
	/**
	 * This method is responsible for creating the parser itself plus
	 * it feeds the <code>parser</code> with our XML file
	 */
	private Document parseFile ( String srcFile ) throws SAXException, IOException {
	
		// Create the parser
		DOMParser documentParser = new DOMParser();  
		// Do not resolve external entities or load external DTDs
		documentParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		// Together with the line above and the one below, this keeps parsing from reading external
		// entities or external DTDs, so only the named file is read.
		documentParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		documentParser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		InputSource source = null;
		
		// Parse a URL / accept File
		try {
		
			// A plain path such as a Windows path either fails as a URL or fails to open, and the
			// catch then opens it as a file. A failure of that second attempt propagates as an
			// exception.
			URL url = new URL (srcFile);
			source = new InputSource(url.openStream());
			
		} catch (Exception e) {
		
			FileInputStream input = new FileInputStream (srcFile);
			source = new InputSource(input);
			
		}
		
		// The system id is set to the original string so the parser can report positions against
		// it.
		source.setSystemId (srcFile);		
		documentParser.parse(source);
		return documentParser.getDocument();
		
	}
	
	/**
	 * A get Method
	 * @return file name
	 */
	public String getBFCfileName() {
		return BFCfileName;
	}
}
