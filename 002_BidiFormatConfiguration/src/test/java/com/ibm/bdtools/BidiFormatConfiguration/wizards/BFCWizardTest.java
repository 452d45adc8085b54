/*
 * Builds a runtime file from a seven-value array through BFCWizard.openContentStream and reads it
 * back with BidiXMLParser. The parser is given a URL in one test and a plain path in the others.
 * The first four values map to the type, orientation, swapping and numerals flags. The last three
 * are the encoding and the two emulator swapping values. A value the parser does not know must be
 * rejected. One test also checks, in a real shell, that the runtime page blocks when its encoding
 * combo is emptied.
 */
package com.ibm.bdtools.BidiFormatConfiguration.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.bdtools.BidiFormatConfiguration.BidiFormatConfigurationPlugin;
import com.ibm.bdtools.BidiFormatConfiguration.parser.BidiRuntimeProperties;
import com.ibm.bdtools.BidiFormatConfiguration.parser.BidiXMLParser;
import com.ibm.bidiTools.bdlayout.BidiFlag;
import com.ibm.bidiTools.bdlayout.BidiFlagSet;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The runtime page's checks, and the file the wizard writes as the parser library reads it back.
 */
public class BFCWizardTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * newFile creates an empty file, so REPLACE_EXISTING is needed; without it Files.copy throws
	 * FileAlreadyExistsException.
	 */
	private File write(String[] runtimeValues) throws Exception {
		File file = folder.newFile();
		Files.copy(BFCWizard.openContentStream(runtimeValues), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		return file;
	}

	@Test
	public void writtenFileParsesBackToItsValues() throws Exception {
		File file = write(new String[] { "Visual", "RTL", "No", "National", "Cp420", "No", "Yes" });

		BidiRuntimeProperties props = new BidiXMLParser(file.toURI().toURL().toString()).performParse();

		// BidiFlagSet does not override equals, so the two sets are compared through toString,
		// which lists one flag per group in group order.
		assertEquals(new BidiFlagSet(BidiFlag.ORIENTATION_RTL, BidiFlag.TYPE_VISUAL, BidiFlag.SWAP_NO, BidiFlag.NUMERALS_NATIONAL).toString(),
			props.getBidiFlagSet().toString());
		assertEquals("Cp420", props.getEncoding());
		assertEquals("No", props.getJavaEmulatorSymSwap());
		assertEquals("Yes", props.getJavaEmulatorNumSwap());
	}

	@Test
	public void fileWithoutWhitespaceBetweenTagsParses() throws Exception {
		File file = write(new String[] { "Visual", "RTL", "No", "National", "Cp420", "No", "Yes" });
		// Removes all whitespace between tags, so the parse cannot depend on text nodes between
		// elements.
		Files.writeString(file.toPath(), Files.readString(file.toPath()).replaceAll(">\\s+<", "><"));

		BidiRuntimeProperties props = new BidiXMLParser(file.getPath()).performParse();

		assertEquals(new BidiFlagSet(BidiFlag.ORIENTATION_RTL, BidiFlag.TYPE_VISUAL, BidiFlag.SWAP_NO, BidiFlag.NUMERALS_NATIONAL).toString(),
			props.getBidiFlagSet().toString());
		assertEquals("Cp420", props.getEncoding());
	}

	@Test
	public void unknownValueIsRejected() throws Exception {
		// "Arabic" stands in the numerals position, where the parser accepts no such value.
		File file = write(new String[] { "Implicit", "LTR", "Yes", "Arabic", "UTF8", "Yes", "Yes" });
		try {
			new BidiXMLParser(file.getPath()).performParse();
			fail("parsed a file with <Numerals> Arabic </Numerals>");
		} catch (Exception e) {
			// The actual message is passed as the assertion message, so a failure shows what the
			// parser reported.
			assertTrue(e.getMessage(), e.getMessage().startsWith("Invalid Text Attribute Tag: <Numerals>"));
		}
	}

	@Test
	public void runtimePageBlocksOnAnEmptyRequiredCombo() {
		Shell shell = new Shell(Display.getDefault());
		try {
			BFCWizardRuntimePage page = new BFCWizardRuntimePage(null);
			page.createControl(shell);
			assertNull(page.getErrorMessage());
			assertTrue(page.isPageComplete());

			// The Modify event is sent by hand after the selection is cleared, just as a user
			// emptying the combo would cause.
			page.getEncoding().deselectAll();
			page.getEncoding().notifyListeners(SWT.Modify, new Event());
			assertEquals(BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.Specify_Encoding_MSG"), page.getErrorMessage());
			assertFalse(page.isPageComplete());
		} finally {
			shell.dispose();
		}
	}
}
