/*
 * Turns key events into per-frame key state held in static bit masks of UPKey flags. keyPressed
 * and keyReleased OR events into pending masks; update, run once per frame, moves them into the
 * press, release and hold masks that the queries read, then clears the pending ones. Frame
 * counters kept by update drive the double press and key sequence checks.
 */
package com.mivario.ge.midwayeagle.uniteplatform.key;

public class UPKeyManager {

	private static final int KEY_DOUBLE_PRESSED_FRAME = 6;
	private static int m_keyCurrent;
	private static int m_keyPressedRT;
	private static int m_keyReleasedRT;
	private static int m_keyHold;
	private static int m_keyPressed;
	private static int m_keyReleased;
	private static int m_keyPrev;
	private static int m_keyPrevFrame;
	static int m_keyHoldFrame;
	private static int m_keyPressedInStore;
	private static int m_KeyCombination = 0;

	/**
	 * Steps a shared index through the sequence: with {LEFT, UP}, a frame pressing LEFT reaches
	 * step 1, and a later frame pressing UP returns true and clears all keys. Pressing another key
	 * restarts, while idle frames keep progress. KEY_TEAM must be non-empty and unchanged between
	 * calls.
	 */
	public static boolean CombinationKeyPressed(int[] KEY_TEAM) {
		boolean isCompleted = false;
		if (isKeyPressed(KEY_TEAM[m_KeyCombination])) {
			m_KeyCombination++;
			if (m_KeyCombination == KEY_TEAM.length) {
				m_KeyCombination = 0;
				isCompleted = true;
				clearKey();
			}
		} else if (IsAnyKeyPressed()) {
			m_KeyCombination = 0;
		}
		return isCompleted;
	}

	private static int m_time_interval = 0;

	static int[] KEY_jumpLeft = { UPKey.DK_PAD_LEFT, UPKey.DK_PAD_UP };
	static int[] KEY_jumpRight = { UPKey.DK_PAD_RIGHT, UPKey.DK_PAD_UP };
	static CombinationKey[] ck = null;

	public static void load_CombinationKey_STATE_GAME() {
		ck = new CombinationKey[2];
		ck[0] = new CombinationKey(KEY_jumpLeft);
		ck[1] = new CombinationKey(KEY_jumpRight);
	}

	public static class CombinationKey {
		int[] KEY_TEAM;
		int index;

		public CombinationKey(int[] kt) {
			this.KEY_TEAM = kt;
			this.index = 0;
		}
	}

	/**
	 * Same stepping, but each CombinationKey keeps its own index and nothing is cleared on
	 * success; progress resets after 6 or more frames with nothing pressed or held.
	 */
	public static boolean CombinationKeyPressed_multi(CombinationKey ck) {
		boolean isCompleted = false;
		if (m_time_interval >= 6)
			ck.index = 0;
		else if (isKeyPressed(ck.KEY_TEAM[ck.index])) {
			ck.index += 1;
			if (ck.index == ck.KEY_TEAM.length) {
				ck.index = 0;
				isCompleted = true;
			}
		} else if (IsAnyKeyPressed()) {
			ck.index = 0;
		}
		return isCompleted;
	}

	public static void update() {
		// Saves the last non-empty press before it is replaced, and m_keyPrevFrame then counts
		// frames since it: a press at frame 10 repeated at frame 13 sees 3, under the double press
		// limit of 6.
		if (m_keyPressed != 0) {
			m_keyPrev = m_keyPressed;
			m_keyPrevFrame = 0;
		}

		m_keyPrevFrame += 1;

		// Restarts at -1 so the first held frame after a new press or a change counts as 0.
		if (m_keyPressedRT != 0 || m_keyHold != m_keyCurrent) {
			m_keyHoldFrame = -1;
		}
		if (m_keyHold != 0) {
			m_keyHoldFrame += 1;
		}

		m_keyHold = m_keyCurrent;
		m_keyPressed = m_keyPressedRT;
		m_keyReleased = m_keyReleasedRT;

		m_keyPressedRT = 0;
		m_keyReleasedRT = 0;

		if ((m_keyPressed != 0) || (m_keyHold != 0)) {
			m_time_interval = 0;
		} else {
			m_time_interval += 1;
		}
	}

	public static void keyPressed(int keyCode) {
		m_keyPressedRT |= keyCode;
		m_keyHold |= m_keyPressedRT;
		m_keyCurrent |= m_keyPressedRT;
	}

	public static void keyReleased(int keyCode) {
		m_keyReleasedRT |= keyCode;
		// XOR with all ones is bitwise NOT, so this clears released bits from the current mask; a
		// key pressed and released in one frame still reports a press at the next update.
		m_keyCurrent &= (m_keyReleasedRT ^ 0xFFFFFFFF);
	}

	public static void StoreAnyKeyPressed() {
		if (m_keyPressed != 0)
			m_keyPressedInStore = m_keyPressed;
	}

	public static boolean IsKeyPressedInStore(int gameKey) {
		return (m_keyPressedInStore & gameKey) != 0;
	}

	public static void ClearKeyPressedInStore() {
		m_keyPressedInStore = 0;
	}

	public static boolean isKeyHold(int gameKey) {
		return (m_keyHold & gameKey) != 0;
	}

	public static boolean isKeyPressed(int gameKey) {
		return (m_keyPressed & gameKey) != 0;
	}

	public static boolean isKeyReleased(int gameKey) {
		return (m_keyReleased & gameKey) != 0;
	}

	public static boolean isKeyDoublePressed(int gameKey) {
		return ((m_keyPressed & gameKey) != 0) && (m_keyPressed == m_keyPrev)
				&& (m_keyPrevFrame < KEY_DOUBLE_PRESSED_FRAME);
	}

	public static boolean isAnyKeyHold() {
		// 0x0001FFFF covers bits 0 to 16, DK_PAD_UP through DK_SOFT_LEFT, so higher keys such as
		// back and menu are not counted.
		return (m_keyHold & 0x0001FFFF) != 0;
	}

	public static boolean IsAnyKeyPressed() {
		return m_keyPressed != 0;
	}

	public static void clearKey() {
		m_keyCurrent = 0;
		m_keyHold = 0;
		m_keyPressed = 0;
		m_keyReleased = 0;
		m_keyPressedRT = 0;
		m_keyReleasedRT = 0;
		m_keyPressedInStore = 0;
	}
}
