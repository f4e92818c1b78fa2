/*
 * Collectible coin sprite: the kind picks both the props action to play and the gold the coin is
 * worth, and each update moves it 2 px down the screen and marks it dead once it is more than 24
 * px outside.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.sprite.coin;

import com.mivario.ge.application.stg.game.STGGameLayer;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.STGSprite;

/**
 * 金币: dropped by a destroyed enemy, falls slowly until the hero collects it or it leaves the
 * screen.
 */
public class STGCoin extends STGSprite {
	public static final int KIND_GOLD = 0;
	public static final int KIND_SILVER = 1;
	public static final int KIND_COPPER = 2;

	private static final String ANIMATION_ID = "props";
	/**
	 * Action of each kind in the props animation: jin (gold), yin (silver), tong (copper).
	 */
	private static final String[] ACTION_IDS = { "jin", "yin", "tong" };
	/**
	 * Gold each kind is worth.
	 */
	private static final int[] VALUES = { 10, 3, 1 };
	private static final float SPEED = 2;
	private static final int LEAVE_MARGIN = 24;

	private int kind;

	public STGCoin(STGGameLayer gameLayer, int kind) {
		super(gameLayer, ANIMATION_ID);
		this.kind = kind;
		// kind indexes ACTION_IDS and VALUES without a check, so callers test isCoin first; any
		// other value throws ArrayIndexOutOfBoundsException here.
		playAction(ACTION_IDS[kind], -1);
	}

	/**
	 * Whether kind names a coin (0 gold, 1 silver, 2 copper).
	 */
	public static boolean isCoin(int kind) {
		return kind >= KIND_GOLD && kind <= KIND_COPPER;
	}

	public int getKind() {
		return kind;
	}
	public int getValue() {
		return VALUES[kind];
	}

	@Override
	public void update() {
		super.update();
		move(0, SPEED);
		if (isOutOfScreen(LEAVE_MARGIN)) {
			setDead(true);
		}
	}
}
