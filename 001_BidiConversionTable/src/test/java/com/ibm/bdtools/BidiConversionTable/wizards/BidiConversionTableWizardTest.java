/*
 * Parses the XML stream that openContentStream builds from the client, server and options arrays,
 * and checks that each value sits in its place. For each system, values 0 and 1 become the Type
 * and CodePage attributes of its element, and values 2 to 6 become the text of five child elements
 * in the order the test gives. The six option values go, in order, into the children of
 * ConversionOptions. Every element's text is the value with one space on each side.
 */
package com.ibm.bdtools.BidiConversionTable.wizards;

import static org.junit.Assert.assertEquals;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BidiConversionTableWizardTest {

	/**
	 * Takes the first element with the tag anywhere under parent. item(0) is null when there is
	 * none, so a missing tag ends in a NullPointerException.
	 */
	private static String text(Element parent, String tag) {
		return parent.getElementsByTagName(tag).item(0).getTextContent();
	}

	@Test
	public void openContentStreamWritesEachValueInItsElement() throws Exception {
		String[] client = { "Intel", "Cp1256", "Implicit", "LTR", "Yes", "Nominal", "National" };
		String[] server = { "EBCDIC", "Cp420", "Visual", "RTL", "No", "Shaped", "Contextual" };
		String[] options = { "Auto", "Near", "At Begin", "Keep", "On", "Off" };

		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(BidiConversionTableWizard.openContentStream(client, server, options));

		String[] tags = { "OrderingScheme", "TextOrientation", "SymmetricSwapping", "TextShaping", "Numerals" };
		String[][] systems = { client, server };
		String[] names = { "Client", "Server" };
		for (int s = 0; s < 2; s++) {
			Element system = (Element) doc.getElementsByTagName(names[s]).item(0);
			assertEquals(systems[s][0], system.getAttribute("Type"));
			assertEquals(systems[s][1], system.getAttribute("CodePage"));
			// The offset of 2 skips the two attribute values; for the client at i = 0,
			// OrderingScheme must read " Implicit ".
			for (int i = 0; i < tags.length; i++)
				assertEquals(" " + systems[s][i + 2] + " ", text(system, tags[i]));
		}
		Element conversion = (Element) doc.getElementsByTagName("ConversionOptions").item(0);
		String[] optionTags = { "LamAlef", "SeenTail", "YehHamza", "Tashkeel", "WordBreak", "RoundTrip" };
		for (int i = 0; i < optionTags.length; i++)
			assertEquals(" " + options[i] + " ", text(conversion, optionTags[i]));
	}
}
