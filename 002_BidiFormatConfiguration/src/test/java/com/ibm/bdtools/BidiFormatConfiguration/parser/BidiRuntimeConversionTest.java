package com.ibm.bdtools.BidiFormatConfiguration.parser;

import static org.junit.Assert.assertEquals;

import com.ibm.bidiTools.bdlayout.BidiFlag;
import com.ibm.bidiTools.bdlayout.BidiFlagSet;

import org.junit.Test;

/**
 * Conversion between the application's form (implicit, LTR, swapping on, nominal numerals) and
 * the form a runtime file describes.
 */
public class BidiRuntimeConversionTest {

	private static final char RLM = '\u200F', LRM = '\u200E';

	private final BidiRuntimeConversion conversion = new BidiRuntimeConversion();

	/**
	 * Needs at least four flags, one per group. Fewer throws ArrayIndexOutOfBoundsException.
	 */
	private static BidiRuntimeProperties props(BidiFlag... flags) {
		BidiRuntimeProperties props = new BidiRuntimeProperties();
		props.setBidiFlagSet(new BidiFlagSet(flags[0], flags[1], flags[2], flags[3]));
		return props;
	}

	@Test
	public void visualRightToLeftBothWays() {
		BidiRuntimeProperties props = props(BidiFlag.ORIENTATION_RTL, BidiFlag.TYPE_VISUAL, BidiFlag.SWAP_YES, BidiFlag.NUMERALS_NOMINAL);
		String logical = "abc 12 \u05d0\u05d1\u05d2 def";
		// Shown left to right as "abc 12 GBA def" (the Hebrew run reversed), stored from the right.
		String runtime = "fed \u05d0\u05d1\u05d2 21 cba";

		assertEquals(runtime, conversion.convertToRuntimeFormat(logical, props));
		// The way back adds RLM because the file's RTL orientation differs from the application's
		// LTR.
		assertEquals(RLM + logical, conversion.convertFromRuntimeFormat(runtime, props));
	}

	@Test
	public void markersSwappingAndNumeralsBothWays() {
		BidiRuntimeProperties props = props(BidiFlag.ORIENTATION_LTR, BidiFlag.TYPE_VISUAL, BidiFlag.SWAP_NO, BidiFlag.NUMERALS_NATIONAL);
		String logical = "\u05d0(\u05d1) 12";
		String runtime = "\u0661\u0662 (\u05d1)\u05d0";

		// The leading LRM is dropped on the way out, and the European digits 12 become
		// Arabic-Indic.
		assertEquals(runtime, conversion.convertToRuntimeFormat(LRM + logical, props));
		// Both sides are LTR, so no mark is added on the way back.
		assertEquals(logical, conversion.convertFromRuntimeFormat(runtime, props));
	}
}
