/*
 * Plain JUnit check that UPKey.getKeyAction maps Android's back, menu and volume key codes to
 * their DK_ constants, and gives 0 for keys it does not map.
 */
package gameengine.jvhe.unifyplatform.ndk;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.mivario.ge.midwayeagle.uniteplatform.key.UPKey;

import org.junit.Test;

public class NDKKeyTest {

	@Test
	public void systemKeysGiveTheirBitsAndAnUnmappedKeyGivesNoBit() {
		assertEquals(UPKey.DK_BACK, UPKey.getKeyAction(KeyEvent.KEYCODE_BACK));
		assertEquals(UPKey.DK_MENU, UPKey.getKeyAction(KeyEvent.KEYCODE_MENU));
		assertEquals(UPKey.DK_VOLUME_UP, UPKey.getKeyAction(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(UPKey.DK_VOLUME_DOWN, UPKey.getKeyAction(KeyEvent.KEYCODE_VOLUME_DOWN));
		// 0, not DK_NONE (-1): every bit would make every key look pressed
		assertEquals(0, UPKey.getKeyAction(KeyEvent.KEYCODE_A));
		assertEquals(0, UPKey.getKeyAction(KeyEvent.KEYCODE_UNKNOWN));
	}
}
