/*
 * Stand-in for the text-layout library's BidiFlagSet, which no registry serves (see README.md):
 * only the members this project and its example call, written from their callers.
 */
package com.ibm.bidiTools.bdlayout;

/**
 * The attributes of a text: one flag of each group.
 */
public class BidiFlagSet {

	final BidiFlag[] flags = new BidiFlag[4];

	/** LTR, implicit, swapping on, nominal numerals. */
	public BidiFlagSet() {
		this(BidiFlag.ORIENTATION_LTR, BidiFlag.TYPE_IMPLICIT, BidiFlag.SWAP_YES, BidiFlag.NUMERALS_NOMINAL);
	}

	/** Takes one flag of each group, in any order. */
	public BidiFlagSet(BidiFlag f1, BidiFlag f2, BidiFlag f3, BidiFlag f4) {
		setOneFlag(f1);
		setOneFlag(f2);
		setOneFlag(f3);
		setOneFlag(f4);
	}

	/** Replaces the flag of the given flag's group. */
	public void setOneFlag(BidiFlag flag) {
		flags[flag.group] = flag;
	}

	/** The four flags, such as "[ORIENTATION_LTR, TYPE_IMPLICIT, SWAP_YES, NUMERALS_NOMINAL]". */
	public String toString() {
		return java.util.Arrays.toString(flags);
	}

	BidiFlag get(int group) {
		return flags[group];
	}
}
