/*
 * Stand-in for the text-layout library's BidiFlag, which no registry serves (see README.md):
 * only the members this project calls, written from its callers.
 */
package com.ibm.bidiTools.bdlayout;

/**
 * One text attribute value. Each flag belongs to one of four groups, and a flag set holds one
 * flag of each group.
 */
public enum BidiFlag {
	ORIENTATION_LTR(0), ORIENTATION_RTL(0),
	TYPE_IMPLICIT(1), TYPE_VISUAL(1),
	SWAP_YES(2), SWAP_NO(2),
	NUMERALS_NOMINAL(3), NUMERALS_NATIONAL(3), NUMERALS_CONTEXTUAL(3), NUMERALS_ANY(3);

	static final int ORIENTATION = 0, TYPE = 1, SWAP = 2, NUMERALS = 3;

	final int group;

	BidiFlag(int group) {
		this.group = group;
	}
}
