/*
 * Checks that rebuildText gives the same text for an encoded quote and for one that is already
 * plain.
 */
package com.zenvalix.danhngon;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {
	@Test
	public void rebuildTextDecodesAnEncodedQuoteAndKeepsAPlainOne () {
		assertEquals("Xin chào", new Utils().rebuildText("c863602e69685e2325ff60a3", "e2325f"));
		assertEquals("Xin chào", new Utils().rebuildText("Xin chào", "e2325f"));
	}
}
