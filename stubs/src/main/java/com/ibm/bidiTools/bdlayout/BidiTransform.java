/*
 * Stand-in for the text-layout library's BidiTransform, which no registry serves (see README.md):
 * only the members this project calls, written from its callers.
 */
package com.ibm.bidiTools.bdlayout;

/**
 * What a BidiText.transform call produces: the target attributes and the marker handling.
 */
public class BidiTransform {

	/** The attributes of the result. */
	public BidiFlagSet flags;

	/** Drop LRM and RLM marks from the source first. */
	public boolean removeMarkers;

	/** Put the source orientation's mark at the start when the orientations differ. */
	public boolean insertMarkers;
}
