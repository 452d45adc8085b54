/*
 * Each test builds a fresh page in the shell opened before it and disposed after it, then drives
 * the page's combos through choose. A choice either sets a selection or clears it, then fires
 * Modify so the page checks itself again. assertBlocked and assertComplete always check the error
 * message and page completeness together. The client and server pages expose the same four combos,
 * so checkSystemRules runs one shared sequence on both. Each step of that sequence starts from the
 * selections the step before it left, so reordering steps changes what is tested.
 */
package com.ibm.bdtools.BidiConversionTable.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.bdtools.BidiConversionTable.BidiConversionTablePlugin;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The client, server and conversion-options pages' rules, built in a real shell. A choice is made
 * as the user makes it: the combo changes and its Modify listeners run.
 */
public class BidiConversionTableWizardPagesTest {

	/**
	 * A new shell per test, so the widgets of one page never outlive its test.
	 */
	private Shell shell;

	@Before
	public void openShell() {
		shell = new Shell(Display.getDefault());
	}

	@After
	public void closeShell() {
		shell.dispose();
	}

	/**
	 * An index below zero clears the selection, which models an empty combo. The explicit Modify
	 * event is what makes the page check itself again; the test does not rely on select or
	 * deselectAll to send one.
	 */
	private static void choose(Combo combo, int index) {
		if (index < 0)
			combo.deselectAll();
		else
			combo.select(index);
		combo.notifyListeners(SWT.Modify, new Event());
	}

	/**
	 * The expected text comes from the plug-in's bundle lookup, which returns the key itself when
	 * the bundle lacks it.
	 */
	private static void assertBlocked(WizardPage page, String key) {
		assertEquals(BidiConversionTablePlugin.getResourceString(key), page.getErrorMessage());
		assertFalse(page.isPageComplete());
	}

	private static void assertComplete(WizardPage page) {
		assertNull(page.getErrorMessage());
		assertTrue(page.isPageComplete());
	}

	/**
	 * Code page 0 with the default selections must be complete before any rule is broken.
	 */
	private static void checkSystemRules(WizardPage page, Combo systemType, Combo codePage, Combo shaping, Combo numerals) {
		choose(codePage, 0);
		assertComplete(page);

		choose(systemType, -1);
		assertBlocked(page, "BidiConversionTableWizard.Specify_SystemType_MSG");
		// Index 2 refills the system type, so the next message can only come from the shaping
		// combo.
		choose(systemType, 2);
		choose(shaping, -1);
		assertBlocked(page, "BidiConversionTableWizard.Specify_TextShaping_MSG");

		// With shaping at 0, code pages 5 and 6 are rejected, and moving shaping to 1 clears the
		// error.
		for (int cp : new int[] { 5, 6 }) {
			choose(shaping, 0);
			choose(codePage, cp);
			assertBlocked(page, "BidiConversionTableWizard.Invalid_Shaping_Selection_MSG");
			choose(shaping, 1);
			assertComplete(page);
		}

		// Shaping is set to 0 and numerals to 2 before each switch. Code pages 1, 2, 4 and 7 must
		// then force shaping to 1 and numerals to 0 and disable both combos. Code page 0 is chosen
		// first so that each pass really changes the code page.
		for (int cp : new int[] { 1, 2, 4, 7 }) {
			choose(codePage, 0);
			choose(shaping, 0);
			choose(numerals, 2);
			choose(codePage, cp);
			assertComplete(page);
			assertEquals(1, shaping.getSelectionIndex());
			assertEquals(0, numerals.getSelectionIndex());
			assertFalse(shaping.isEnabled());
			assertFalse(numerals.isEnabled());
		}
		// Code page 3 enables both combos again after they were disabled for code page 7.
		choose(codePage, 3);
		assertTrue(shaping.isEnabled());
		assertTrue(numerals.isEnabled());
	}

	@Test
	public void clientPageRules() {
		BidiConversionTableWizardClientPage page = new BidiConversionTableWizardClientPage(null);
		page.createControl(shell);
		checkSystemRules(page, page.getSystemType(), page.getCodePage(), page.getTextShaping(), page.getNumerals());
	}

	@Test
	public void serverPageRules() {
		BidiConversionTableWizardServerPage page = new BidiConversionTableWizardServerPage(null);
		page.createControl(shell);
		checkSystemRules(page, page.getSystemType(), page.getCodePage(), page.getTextShaping(), page.getNumerals());
	}

	@Test
	public void conversionOptionsPageBlocksOnAnEmptyCombo() {
		BidiConversionTableWizardConversionOptionsPage page = new BidiConversionTableWizardConversionOptionsPage(null);
		page.createControl(shell);
		assertComplete(page);
		choose(page.getRoundTrip(), -1);
		// Only the round-trip combo is empty, so its message shows.
		assertBlocked(page, "BidiConversionTableWizardConversionOptionsPage.Specify_BIDIAlgorithm_MSG");
		choose(page.getSeenTail(), -1);
		// Both combos are empty now, and the seen-tail message replaces the round-trip one, so the
		// seen-tail check takes priority.
		assertBlocked(page, "BidiConversionTableWizardConversionOptionsPage.Specify_SeenTail_MSG");
		choose(page.getSeenTail(), 0);
		choose(page.getRoundTrip(), 0);
		assertComplete(page);
	}
}
