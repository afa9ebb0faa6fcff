/*
 * Checks that four transform variants, taking key and text in either order, return the same
 * string, and that transforming twice with one key restores the text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XorTransformTest {

	@Test
	public void allFourGiveTheSameResult() {
		assertEquals("@@", XorTransformA.transform("AB", 1));
		assertEquals("@@", XorTransformB.transform(1, "AB"));
		assertEquals("@@", XorTransformC.transform(1, "AB"));
		assertEquals("@@", XorTransformD.transform("AB", 1));
	}

	@Test
	public void transformTwiceGivesTheStringBack() {
		String once = XorTransformA.transform("made up text", 7);
		assertEquals("made up text", XorTransformA.transform(once, 7));
	}
}
