/*
 * Stand-in for the text-layout library's BidiText, which no registry serves (see README.md):
 * only the members this project calls, written from its callers. The layout work is done by
 * the JDK's java.text.Bidi.
 */
package com.ibm.bidiTools.bdlayout;

import java.text.Bidi;

/**
 * A text together with the attributes it is stored in.
 */
public class BidiText {

	static final char LRM = '\u200E', RLM = '\u200F';
	static final String MIRRORED = "()<>[]{}\u00AB\u00BB\u2039\u203A";

	/** The characters, in the order the attributes say. */
	public char[] data;

	final BidiFlagSet flags;

	public BidiText(BidiFlagSet flags, String text) {
		this.flags = flags;
		this.data = text.toCharArray();
	}

	/**
	 * Returns this text converted to the attributes of transform.flags.
	 */
	public BidiText transform(BidiTransform transform) {
		BidiFlagSet to = transform.flags;
		String text = new String(data);
		if (transform.removeMarkers)
			text = text.replace(String.valueOf(LRM), "").replace(String.valueOf(RLM), "");
		// Reordering uses the paragraph direction of the implicit side, so that a visual text
		// goes back to the same logical order it came from.
		boolean rtl = ((is(flags, BidiFlag.TYPE_VISUAL) && is(to, BidiFlag.TYPE_IMPLICIT)) ? to : flags)
			.get(BidiFlag.ORIENTATION) == BidiFlag.ORIENTATION_RTL;

		if (is(flags, BidiFlag.TYPE_VISUAL))
			text = reorder(is(flags, BidiFlag.ORIENTATION_RTL) ? reverse(text) : text, rtl);
		if (flags.get(BidiFlag.SWAP) != to.get(BidiFlag.SWAP))
			text = swap(text, rtl);
		if (flags.get(BidiFlag.NUMERALS) != to.get(BidiFlag.NUMERALS))
			text = shapeNumerals(text, to.get(BidiFlag.NUMERALS));
		if (is(to, BidiFlag.TYPE_VISUAL)) {
			text = reorder(text, rtl);
			if (is(to, BidiFlag.ORIENTATION_RTL))
				text = reverse(text);
		}
		if (transform.insertMarkers && flags.get(BidiFlag.ORIENTATION) != to.get(BidiFlag.ORIENTATION))
			text = (is(flags, BidiFlag.ORIENTATION_RTL) ? RLM : LRM) + text;
		return new BidiText(to, text);
	}

	static boolean is(BidiFlagSet set, BidiFlag flag) {
		return set.get(flag.group) == flag;
	}

	static String reverse(String text) {
		return new StringBuilder(text).reverse().toString();
	}

	/** Lays the text out from left to right in display order; applied again, it goes back. */
	static String reorder(String text, boolean rtl) {
		int n = text.length();
		Bidi bidi = new Bidi(text, rtl ? Bidi.DIRECTION_RIGHT_TO_LEFT : Bidi.DIRECTION_LEFT_TO_RIGHT);
		byte[] levels = new byte[n];
		Character[] chars = new Character[n];
		for (int i = 0; i < n; i++) {
			levels[i] = (byte) bidi.getLevelAt(i);
			chars[i] = text.charAt(i);
		}
		Bidi.reorderVisually(levels, 0, chars, 0, n);
		StringBuilder out = new StringBuilder(n);
		for (Character c : chars)
			out.append(c.charValue());
		return out.toString();
	}

	/** Swaps the mirrored characters, such as '(' and ')', that stand in right-to-left runs. */
	static String swap(String text, boolean rtl) {
		Bidi bidi = new Bidi(text, rtl ? Bidi.DIRECTION_RIGHT_TO_LEFT : Bidi.DIRECTION_LEFT_TO_RIGHT);
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int at = MIRRORED.indexOf(chars[i]);
			if (at >= 0 && bidi.getLevelAt(i) % 2 == 1)
				chars[i] = MIRRORED.charAt(at ^ 1);
		}
		return new String(chars);
	}

	/**
	 * NATIONAL turns European digits into Arabic-Indic ones, NOMINAL the reverse, CONTEXTUAL
	 * makes the digits that follow Arabic letters Arabic-Indic, ANY leaves them.
	 */
	static String shapeNumerals(String text, BidiFlag numerals) {
		char[] chars = text.toCharArray();
		boolean arabic = false;
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			byte type = Character.getDirectionality(c);
			if (type == Character.DIRECTIONALITY_LEFT_TO_RIGHT || type == Character.DIRECTIONALITY_RIGHT_TO_LEFT)
				arabic = false;
			else if (type == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC)
				arabic = true;
			boolean national = numerals == BidiFlag.NUMERALS_NATIONAL
				|| (numerals == BidiFlag.NUMERALS_CONTEXTUAL && arabic);
			if (national && c >= '0' && c <= '9')
				chars[i] = (char) (c - '0' + '\u0660');
			else if (numerals == BidiFlag.NUMERALS_NOMINAL && c >= '\u0660' && c <= '\u0669')
				chars[i] = (char) (c - '\u0660' + '0');
		}
		return new String(chars);
	}
}
