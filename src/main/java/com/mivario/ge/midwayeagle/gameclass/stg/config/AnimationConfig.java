/*
 * Holds compile-time constants that identify animation resources: a string id for each animation,
 * and integer ids for the modules, frames and actions inside those animations. The integer ids
 * fall into three ranges by their high part, 0xA000000 for modules, 0xB000000 for frames and
 * 0xC000000 for actions, and the low part counts up within one animation. The same values repeat
 * across animations: MODULE_ID_ALWAYS_BOX, MODULE_ID_STORE_BUY_DIALOG and MODULE_ID_MAIN_MENU_FOG
 * are all 0xA000000, so an integer id only picks out one resource once its animation is known.
 * Because these are static final primitives and string literals, Java inlines them into the
 * classes that use them, and those classes must be recompiled after a value changes.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.config;

/**
 * 動画設定
 * 
 */
public final class AnimationConfig {
    /**
     * 動画数.
     */
    public static final int ANIMATION_COUNT = 65;
    
    /**
     * The string values are the identifiers themselves and are matched as written; Java string
     * equality is case-sensitive, so only the spelling and letter case of each literal count in a
     * comparison, never the constant name.
     */
    public static final String ANIMATION_ID_ALWAYS = "always";
    public static final String ANIMATION_ID_AIRPORT = "airport";
    public static final String ANIMATION_ID_BOB01 = "bob01";
    public static final String ANIMATION_ID_BOB02 = "bob02";
    public static final String ANIMATION_ID_BOB03 = "bob03";
    public static final String ANIMATION_ID_BOB04 = "bob04";
    public static final String ANIMATION_ID_BOLT = "bolt";
    public static final String ANIMATION_ID_BOMBER = "bomber";
    public static final String ANIMATION_ID_BORN_POINT = "born_point";
    public static final String ANIMATION_ID_BOSS_0 = "boss_0";
    public static final String ANIMATION_ID_BOSS_1 = "boss_1";
    public static final String ANIMATION_ID_BOSS_2 = "boss_2";
    public static final String ANIMATION_ID_BOSS_3 = "boss_3";
    public static final String ANIMATION_ID_BOSS_4 = "boss_4";
    /**
     * The name and the value both use the spelling bullte, and the action ids further down, such
     * as ACTION_ID_BULLTE_ACTION0, carry the same prefix, so a search for the usual spelling will
     * not find this group.
     */
    public static final String ANIMATION_ID_BULLTE = "bullte";
    public static final String ANIMATION_ID_CLOUD = "cloud";
    public static final String ANIMATION_ID_CLOUD_1 = "cloud_1";
    public static final String ANIMATION_ID_CLOUD_2 = "cloud_2";
    public static final String ANIMATION_ID_CLOUD_3 = "cloud_3";
    public static final String ANIMATION_ID_CLOUD_4 = "cloud_4";
    public static final String ANIMATION_ID_DAODANCHE = "daodanche";
    public static final String ANIMATION_ID_DEFENCER_0 = "defencer_0";
    public static final String ANIMATION_ID_DEFENCER_1 = "defencer_1";
    public static final String ANIMATION_ID_ENEMYEXPLOSIVE_0 = "enemyexplosive_0";
    public static final String ANIMATION_ID_ENEMYPLANE_0 = "enemyplane_0";
    public static final String ANIMATION_ID_ENEMYPLANE_1 = "enemyplane_1";
    public static final String ANIMATION_ID_ENEMYPLANE_10 = "enemyplane_10";
    public static final String ANIMATION_ID_ENEMYPLANE_2 = "enemyplane_2";
    public static final String ANIMATION_ID_ENEMYPLANE_3 = "enemyplane_3";
    public static final String ANIMATION_ID_ENEMYPLANE_4 = "enemyplane_4";
    public static final String ANIMATION_ID_ENEMYPLANE_5 = "enemyplane_5";
    public static final String ANIMATION_ID_ENEMYPLANE_6 = "enemyplane_6";
    public static final String ANIMATION_ID_ENEMYPLANE_7 = "enemyplane_7";
    public static final String ANIMATION_ID_ENEMYPLANE_8 = "enemyplane_8";
    public static final String ANIMATION_ID_ENEMYPLANE_9 = "enemyplane_9";
    public static final String ANIMATION_ID_ENEMY_BULLET = "enemy_bullet";
    public static final String ANIMATION_ID_EXPLOSE = "explose";
    public static final String ANIMATION_ID_EXPLOSE_1 = "explose_1";
    public static final String ANIMATION_ID_HELI_0 = "heli_0";
    public static final String ANIMATION_ID_HELI_1 = "heli_1";
    public static final String ANIMATION_ID_HERO01 = "hero01";
    public static final String ANIMATION_ID_ICE_0 = "ice_0";
    public static final String ANIMATION_ID_ICE_1 = "ice_1";
    public static final String ANIMATION_ID_ICE_2 = "ice_2";
    public static final String ANIMATION_ID_ICE_3 = "ice_3";
    public static final String ANIMATION_ID_ICE_4 = "ice_4";
    public static final String ANIMATION_ID_ICE_5 = "ice_5";
    public static final String ANIMATION_ID_LIAOJI = "liaoji";
    public static final String ANIMATION_ID_LOGO001 = "logo001";
    public static final String ANIMATION_ID_MONEY = "money";
    public static final String ANIMATION_ID_PAOTING = "paoting";
    public static final String ANIMATION_ID_PLANE001 = "plane001";
    public static final String ANIMATION_ID_PROPS = "props";
    public static final String ANIMATION_ID_SCENE_0_EXPLO = "scene_0_explo";
    public static final String ANIMATION_ID_SCENE_1_EXPLO_BG = "scene_1_explo_bg";
    public static final String ANIMATION_ID_TOWER = "tower";
    public static final String ANIMATION_ID_WARN_POINT = "warn_point";
    public static final String ANIMATION_ID_WORLD = "world";
    public static final String ANIMATION_ID_XIAOTANKE_1 = "xiaotanke_1";
    public static final String ANIMATION_ID_ZHUJUE = "zhujue";
    /**
     * This value begins with a capital letter while every other value in this list is lower case,
     * so code that lower-cases an id before matching would no longer equal this one.
     */
    public static final String ANIMATION_ID_ACHIEVEMENT = "Achievement";
    public static final String ANIMATION_ID_IN_GAME_MENU = "in_game_menu";
    public static final String ANIMATION_ID_MAIN_MENU = "main_menu";
    public static final String ANIMATION_ID_WORLD_MENU = "world_menu";
    public static final String ANIMATION_ID_LOAD = "load";
    public static final String ANIMATION_ID_STORE = "store";
    
    // AlwaysLayer
    public static final int MODULE_ID_ALWAYS_BOX = 0xa000000;
    /**
     * The AlwaysLayer module ids run from 0xA000000 upward with no gaps and no repeats through
     * MODULE_ID_ALWAYS_ACMNUMBER at 0xA000025, 38 values in all; the hex digits a and A mean the
     * same to the Java compiler, so 0xa000001 and 0xA000001 are equal.
     */
    public static final int MODULE_ID_ALWAYS_NUMBER = 0xa000001;
    public static final int MODULE_ID_ALWAYS_LOADING01 = 0xA000002;
    public static final int MODULE_ID_ALWAYS_LOADING02 = 0xA000003;

    /**
     * The TEXT ids take consecutive low parts in declaration order: TEXT01001 is 0xA000004 =
     * 0xA000000 + 4, and each following TEXT constant adds one, ending with TEXT06001 at
     * 0xA00001C, which is + 28.
     */
    public static final int MODULE_ID_ALWAYS_TEXT01001 = 0xA000004;
    public static final int MODULE_ID_ALWAYS_TEXT01002 = 0xA000005;
    public static final int MODULE_ID_ALWAYS_TEXT01003 = 0xA000006;
    public static final int MODULE_ID_ALWAYS_TEXT01004 = 0xA000007;

    public static final int MODULE_ID_ALWAYS_TEXT01005 = 0xA000008;
    public static final int MODULE_ID_ALWAYS_TEXT01006 = 0xA000009;
    public static final int MODULE_ID_ALWAYS_TEXT01007 = 0xA00000A;
    public static final int MODULE_ID_ALWAYS_TEXT01008 = 0xA00000B;

    public static final int MODULE_ID_ALWAYS_TEXT01009 = 0xA00000C;
    public static final int MODULE_ID_ALWAYS_TEXT02001 = 0xA00000D;
    public static final int MODULE_ID_ALWAYS_TEXT02002 = 0xA00000E;
    public static final int MODULE_ID_ALWAYS_TEXT02003 = 0xA00000F;

    public static final int MODULE_ID_ALWAYS_TEXT02004 = 0xA000010;
    public static final int MODULE_ID_ALWAYS_TEXT03001 = 0xA000011;
    public static final int MODULE_ID_ALWAYS_TEXT03002 = 0xA000012;
    public static final int MODULE_ID_ALWAYS_TEXT03003 = 0xA000013;

    public static final int MODULE_ID_ALWAYS_TEXT04001 = 0xA000014;
    public static final int MODULE_ID_ALWAYS_TEXT04002 = 0xA000015;
    public static final int MODULE_ID_ALWAYS_TEXT04003 = 0xA000016;
    public static final int MODULE_ID_ALWAYS_TEXT04004 = 0xA000017;

    public static final int MODULE_ID_ALWAYS_TEXT05001 = 0xA000018;
    public static final int MODULE_ID_ALWAYS_TEXT05002 = 0xA000019;
    public static final int MODULE_ID_ALWAYS_TEXT05003 = 0xA00001A;
    public static final int MODULE_ID_ALWAYS_TEXT05004 = 0xA00001B;

    public static final int MODULE_ID_ALWAYS_TEXT06001 = 0xA00001C;
    /**
     * The dialog frame takes the next low part after the last TEXT id, 0x1D, and the TOUXIANG ids
     * after it continue the same run.
     */
    public static final int MODULE_ID_ALWAYS_DIALOGFRAME = 0xA00001D;

    /**
     * 
     * 头像
     */
    public static final int MODULE_ID_ALWAYS_TOUXIANG01 = 0xA00001E;
    /**
     * TOUXIANG02 through TOUXIANG05 follow TOUXIANG01 one by one, 0xA00001F to 0xA000022, so
     * TOUXIANGn equals 0xA00001D + n for n from 1 to 5; for n = 3 that gives 0xA000020.
     */
    public static final int MODULE_ID_ALWAYS_TOUXIANG02 = 0xA00001F;
    public static final int MODULE_ID_ALWAYS_TOUXIANG03 = 0xA000020;
    public static final int MODULE_ID_ALWAYS_TOUXIANG04 = 0xA000021;
    public static final int MODULE_ID_ALWAYS_TOUXIANG05 = 0xA000022;
    /**
     * LOADING03 is not next to LOADING01 and LOADING02 (0xA000002 and 0xA000003) but comes after
     * the TOUXIANG ids at 0xA000023, so none of the three loading ids can be derived from another
     * by adding one.
     */
    public static final int MODULE_ID_ALWAYS_LOADING03 = 0xA000023;
    public static final int MODULE_ID_ALWAYS_SKIP = 0xA000024;
    /**
     * ACMNUMBER closes the AlwaysLayer range at low part 0x25, the largest value in this group;
     * the logo and store ids that follow start again from 0xA000000.
     */
    public static final int MODULE_ID_ALWAYS_ACMNUMBER = 0xA000025;

    // logo
    public static final int MODULE_ID_LOAD_LOGO1 = 0xA000000;
    // 商店

    public static final int MODULE_ID_STORE_BUY_DIALOG = 0xA000000;
    /**
     * Store ids restart at 0xA000000 with the buy dialog and so overlap the AlwaysLayer ids; each
     * yes or no light button sits one below its plain button, YES_LIGHT 0xA000001 against YES
     * 0xA000002 and NO_LIGHT 0xA000003 against NO 0xA000004, although the declarations list them
     * in a different order.
     */
    public static final int MODULE_ID_STORE_YES_LIGHT_BUTTON = 0xA000001;
    public static final int MODULE_ID_STORE_NO_LIGHT_BUTTON = 0xA000003;
    public static final int MODULE_ID_STORE_YES_BUTTON = 0xA000002;
    public static final int MODULE_ID_STORE_NO_BUTTON = 0xA000004;
    /**
     * UPGRADE and EXIT follow the same layout as yes and no, with the light variant one below the
     * plain one: 0xA000005 and 0xA000006, 0xA000009 and 0xA00000A; the background at 0xA000012 is
     * declared here but comes much later in value order.
     */
    public static final int MODULE_ID_STORE_UPGRADE_LIGHT_BOX = 0xA000005;
    public static final int MODULE_ID_STORE_UPGRADE_BOX = 0xA000006;
    public static final int MODULE_ID_STORE_EXIT_LIGHT_BUTTON = 0xA000009;
    public static final int MODULE_ID_STORE_EXIT_BUTTON = 0xA00000A;
    public static final int MODULE_ID_STORE_STORE_BACKGROUND = 0xA000012;
    /**
     * The 100, 350 and 600 gold purchase buttons do not pair by adding one: the light ids are
     * 0xA00000B, 0xA00000C and 0xA00000D and the plain ones 0xA00000E, 0xA00000F and 0xA000010, so
     * each plain id is its light id plus 3; for the 100 gold pair, 0xA00000B + 3 = 0xA00000E.
     */
    public static final int MODULE_ID_STORE_BUY_100_GOLD_LIGHT = 0xA00000B;
    public static final int MODULE_ID_STORE_BUY_350_GOLD_LIGHT = 0xA00000C;
    public static final int MODULE_ID_STORE_BUY_600_GOLD_LIGHT = 0xA00000D;
    public static final int MODULE_ID_STORE_BUY_100_GOLD = 0xA00000E;
    public static final int MODULE_ID_STORE_BUY_350_GOLD = 0xA00000F;
    public static final int MODULE_ID_STORE_BUY_600_GOLD = 0xA000010;
    /**
     * The 200 gold pair goes back to light one below plain, 0xA000015 and 0xA000016, and lies
     * outside the run used by the other gold pairs, so no single offset from those ids reaches it.
     */
    public static final int MODULE_ID_STORE_BUY_200_GOLD_LIGHT = 0xA000015;
    public static final int MODULE_ID_STORE_BUY_200_GOLD = 0xA000016;
    public static final int MODULE_ID_STORE_BUY_WARNING_BOX = 0xA000011;
    /**
     * BUY_LIGHT_BOX and BUY_BOX at 0xA000007 and 0xA000008 also keep light one below plain, and
     * fill the values between the upgrade box and the exit buttons.
     */
    public static final int MODULE_ID_STORE_BUY_LIGHT_BOX = 0xA000007;
    public static final int MODULE_ID_STORE_BUY_BOX = 0xA000008;
    public static final int MODULE_ID_STORE_BUY_TYPE_BOX = 0xA00001D;

    /**
     * The word ids form a block from 0xA000017 to 0xA00001C, but not in the order declared: BOMB
     * is 0x17, WEAPON 0x18, HP 0x19, LIFE 0x1A, SPEED 0x1B and FRIEND 0x1C.
     */
    public static final int MODULE_ID_STORE_BUY_WEAPON_WORD = 0xA000018;
    public static final int MODULE_ID_STORE_BUY_BOMB_WORD = 0xA000017;

    public static final int MODULE_ID_STORE_BUY_SPEED_WORD = 0xA00001B;
    public static final int MODULE_ID_STORE_BUY_LIFE_WORD = 0xA00001A;
    public static final int MODULE_ID_STORE_BUY_HP_WORD = 0xA000019;
    public static final int MODULE_ID_STORE_BUY_FRIEND_WORD = 0xA00001C;

    /**
     * Most reborn light and plain ids are two apart rather than one: REBORN_LIGHT 0xA000020 pairs
     * with REBORN 0xA000022, and FULL_REBORN_LIGHT 0xA000021 with FULL_REBORN 0xA000023. The
     * airplane reborn pair, 0xA00002E and 0xA00002F, is one apart again.
     */
    public static final int MODULE_ID_STORE_FULL_REBORN_LIGHT_BUTTON = 0xA000021;
    public static final int MODULE_ID_STORE_REBORN_LIGHT_BUTTON = 0xA000020;
    /**
     * Java reads the upper-case 0X prefix the same as 0x, so this value is 0xA00002E however the
     * prefix is written.
     */
    public static final int MODULE_ID_STORE_AIRPLANE_REBORN_LIGHT_BUTTON = 0XA00002E;

    /**
     * OK_LIGHT and OK at 0xA00001E and 0xA00001F sit between the type box and the reborn ids, with
     * light one below plain.
     */
    public static final int MODULE_ID_STORE_OK_LIGHT_BUTTON = 0xA00001E;
    public static final int MODULE_ID_STORE_OK_BUTTON = 0xA00001F;
    public static final int MODULE_ID_STORE_REBORN_BUTTON = 0xA000022;
    public static final int MODULE_ID_STORE_FULL_REBORN_BUTTON = 0xA000023;
    public static final int MODULE_ID_STORE_AIRPLANE_REBORN_BUTTON = 0XA00002F;
    /**
     * SUCCESS_WORD is 0xA000025 and GOLD_LESS_WORD is 0xA000024, one below it, although they are
     * declared the other way round; BOMB_LESS and UNLOCK continue at 0x26 and 0x27.
     */
    public static final int MODULE_ID_STORE_SUCCESS_WORD = 0xA000025;
    public static final int MODULE_ID_STORE_GOLD_LESS_WORD = 0xA000024;
    public static final int MODULE_ID_STORE_BOMB_LESS_WORD = 0xA000026;
    public static final int MODULE_ID_STORE_UNLOCK_WORD = 0xA000027;
    /**
     * These three gold labels, 0xA000028 to 0xA00002A, are separate ids from the purchase buttons
     * at 0xA00000B to 0xA000010 whose names carry the same amounts.
     */
    public static final int MODULE_ID_STORE_100_GOLD = 0xA000028;
    public static final int MODULE_ID_STORE_350_GOLD = 0xA000029;
    public static final int MODULE_ID_STORE_600_GOLD = 0xA00002A;
    /**
     * GOLD and IMAGE_NUMBER take 0xA000013 and 0xA000014, right after the store background at
     * 0xA000012.
     */
    public static final int MODULE_ID_STORE_GOLD = 0xA000013;
    public static final int MODULE_ID_STORE_IMAGE_NUMBER = 0xA000014;
    public static final int MODULE_ID_STORE_UNLOCK_LEVEL_WORD = 0xA00002D;
    /**
     * From IS_UNLOCK_LEVEL at 0xA000030, the ids from here to RETRY run one by one up to
     * 0xA000036.
     */
    public static final int MODULE_ID_STORE_IS_UNLOCK_LEVEL = 0xA000030;
    public static final int MODULE_ID_STORE_REBORN_LOSS = 0xA000031;
    public static final int MODULE_ID_STORE_UNLOCK_LOSS = 0xA000032;
    public static final int MODULE_ID_STORE_BUY_GOLD_LOSS = 0xA000033;
    public static final int MODULE_ID_STORE_NET_WORK = 0xA000034;
    public static final int MODULE_ID_STORE_WAIT = 0xA000035;
    public static final int MODULE_ID_STORE_RETRY = 0xA000036;
    /**
     * BUY_GOLD_GOLD at 0xA00002B and BUY_GOLD_SUCCESS at 0xA00002C fill the values between the 600
     * gold label and UNLOCK_LEVEL_WORD at 0xA00002D.
     */
    public static final int MODULE_ID_STORE_BUY_GOLD_SUCCESS = 0xA00002C;
    public static final int MODULE_ID_STORE_BUY_GOLD_GOLD = 0xA00002B;
    /**
     * UNION through 3GLOGO, then REBORN through CHLOGO, run one by one from 0xA000037 to
     * 0xA00003F.
     */
    public static final int MODULE_ID_STORE_UNION = 0xA000037;
    public static final int MODULE_ID_STORE_EXPERIENCE = 0xA000038;
    public static final int MODULE_ID_STORE_RANK = 0xA000039;
    public static final int MODULE_ID_STORE_LOSE_WORD = 0xA00003A;
    public static final int MODULE_ID_STORE_3GLOGO = 0xA00003B;

    public static final int MODULE_ID_STORE_REBORN = 0xA00003C;
    public static final int MODULE_ID_STORE_UNLOCK = 0xA00003D;
    public static final int MODULE_ID_STORE_AYLOGO = 0xA00003E;
    public static final int MODULE_ID_STORE_CHLOGO = 0xA00003F;
    /**
     * The leading zero in 0x0A000040 adds nothing to the value. This is the largest store id, low
     * part 0x40 = 64, and taken together the store ids use every low part from 0 to 0x40 exactly
     * once.
     */
    public static final int MODULE_ID_STORE_UCLOGO = 0x0A000040;

    // 成就

    public static final int MODULE_ID_ACHIEVEMENT_BACK = 0xA000000;
    /**
     * Achievement module ids start again from 0xA000000 with BACK, so they overlap both the
     * AlwaysLayer ids and the store ids; here the value order follows the declaration order.
     */
    public static final int MODULE_ID_ACHIEVEMENT_MOVE_BAR = 0xA000002;
    public static final int MODULE_ID_ACHIEVEMENT_BUTTON_1 = 0xA000003;
    public static final int MODULE_ID_ACHIEVEMENT_BUTTON_2 = 0xA000004;

    public static final int MODULE_ID_ACHIEVEMENT_STAR_1 = 0xA000006;
    public static final int MODULE_ID_ACHIEVEMENT_FINISH = 0xA000007;
    public static final int MODULE_ID_ACHIEVEMENT_EXP_BAR = 0xA000008;

    public static final int MODULE_ID_ACHIEVEMENT_DIE_1 = 0xA00000A;

    /**
     * RAISED_UP_CUNGE and RAISED_UP take 0xA00000B and 0xA00000C, and from here the ids run one by
     * one through EVERYDAY_GAME at 0xA00001F.
     */
    public static final int MODULE_ID_ACHIEVEMENT_RAISED_UP_CUNGE = 0xA00000B;
    public static final int MODULE_ID_ACHIEVEMENT_RAISED_UP = 0xA00000C;
    public static final int MODULE_ID_ACHIEVEMENT_SHOPING_1000 = 0xA00000D;
    public static final int MODULE_ID_ACHIEVEMENT_FIRST_BUY_MONEY = 0xA00000E;
    public static final int MODULE_ID_ACHIEVEMENT_KILL_ENEMY_ALL = 0xA00000F;

    public static final int MODULE_ID_ACHIEVEMENT_ONE_LEVEL_BOMB_5 = 0xA000010;

    public static final int MODULE_ID_ACHIEVEMENT_NOBOMB_LAST_3_LEVEL = 0xA000011;
    public static final int MODULE_ID_ACHIEVEMENT_NOBOMB_FRONT_3_LEVEL = 0xA000012;
    /**
     * The COLLODE ids count upward as the number in the name goes down: 200 is 0xA000013, 100 is
     * 0xA000014 and 50 is 0xA000015.
     */
    public static final int MODULE_ID_ACHIEVEMENT_COLLODE_ENEMY_200 = 0xA000013;
    public static final int MODULE_ID_ACHIEVEMENT_COLLODE_ENEMY_100 = 0xA000014;
    public static final int MODULE_ID_ACHIEVEMENT_COLLODE_ENEMY_50 = 0xA000015;

    /**
     * The boss time ids rise with the number in the name, 30 at 0xA000016, 60 at 0xA000017 and 120
     * at 0xA000018, which is the opposite direction from the COLLODE group above.
     */
    public static final int MODULE_ID_ACHIEVEMENT_KILL_BOSS_TIME_30 = 0xA000016;
    public static final int MODULE_ID_ACHIEVEMENT_KILL_BOSS_TIME_60 = 0xA000017;
    public static final int MODULE_ID_ACHIEVEMENT_KILL_BOSS_TIME_120 = 0xA000018;
    public static final int MODULE_ID_ACHIEVEMENT_PLAYLEVEL_3_NO_DIE = 0xA000019;
    /**
     * The KILL_ENEMY thresholds are declared out of value order. Sorted by value they are 2000 at
     * 0xA00001A, 1000 at 0xA00001B, 500 at 0xA00001C, 100 at 0xA00001D and 1 at 0xA00001E, so
     * larger thresholds have smaller ids; KILL_ENEMY_ALL stands apart at 0xA00000F.
     */
    public static final int MODULE_ID_ACHIEVEMENT_KILL_ENEMY_1000 = 0xA00001B;
    public static final int MODULE_ID_ACHIEVEMENT_KILL_ENEMY_2000 = 0xA00001A;
    public static final int MODULE_ID_ACHIEVEMENT_KILL_ENEMY_500 = 0xA00001C;
    public static final int MODULE_ID_ACHIEVEMENT_KILL_ENEMY_100 = 0xA00001D;
    public static final int MODULE_ID_ACHIEVEMENT_KILL_ENEMY_1 = 0xA00001E;

    public static final int MODULE_ID_ACHIEVEMENT_EVERYDAY_GAME = 0xA00001F;

    // InGameMenu
    public static final int MODULE_ID_IN_GAME_MENU_BOMB0 = 0xA000000;
    /**
     * The in-game menu ids from BOMB0 to TOTAL run one by one from 0xA000000 to 0xA000011, so they
     * too overlap the other module groups.
     */
    public static final int MODULE_ID_IN_GAME_MENU_BOMB1 = 0xA000001;
    public static final int MODULE_ID_IN_GAME_MENU_BOMBICON = 0xA000002;
    public static final int MODULE_ID_IN_GAME_MENU_COPPER = 0xA000003;
    public static final int MODULE_ID_IN_GAME_MENU_FRAME = 0xA000004;
    public static final int MODULE_ID_IN_GAME_MENU_GOLD = 0xA000005;
    public static final int MODULE_ID_IN_GAME_MENU_HP = 0xA000006;
    public static final int MODULE_ID_IN_GAME_MENU_LIFE = 0xA000007;
    public static final int MODULE_ID_IN_GAME_MENU_MAINMENU = 0xA000008;
    public static final int MODULE_ID_IN_GAME_MENU_NEXTLEVEL = 0xA000009;
    public static final int MODULE_ID_IN_GAME_MENU_REAPPEAR = 0xA00000A;
    public static final int MODULE_ID_IN_GAME_MENU_RIDE = 0xA00000B;
    public static final int MODULE_ID_IN_GAME_MENU_SHOP = 0xA00000C;
    public static final int MODULE_ID_IN_GAME_MENU_SILVER = 0xA00000D;
    public static final int MODULE_ID_IN_GAME_MENU_SUSPEND0 = 0xA00000E;
    public static final int MODULE_ID_IN_GAME_MENU_SUSPEND1 = 0xA00000F;
    public static final int MODULE_ID_IN_GAME_MENU_THROUGHLEVEL = 0xA000010;
    public static final int MODULE_ID_IN_GAME_MENU_TOTAL = 0xA000011;
    /**
     * The background id 0xA000018 lies inside the button block rather than at its end, between
     * CONTINUE_LIGHT_BUTTON at 0xA000017 and MAIN_MENU_BUTTON at 0xA000019.
     */
    public static final int MODULE_ID_IN_GAME_MENU_GAMEMENUBACKGROUND = 0xA000018;
    /**
     * Every light button in this group is its plain button plus one: ACHIEVEMENT_BUTTON is
     * 0xA000014 and its light is 0xA000015, and SOUND_MUSIC_BUTTON is 0xA00001F with its light at
     * 0xA000020. This is the reverse of most store pairs, where the light id is the smaller one.
     */
    public static final int MODULE_ID_IN_GAME_MENU_ACHIEVEMENT_LIGHT_BUTTON = 0xA000015;
    public static final int MODULE_ID_IN_GAME_MENU_MAIN_MENU_LIGHT_BUTTON = 0xA00001A;
    public static final int MODULE_ID_IN_GAME_MENU_REAPPEAR_LIGHT_BUTTON = 0xA00001C;
    public static final int MODULE_ID_IN_GAME_MENU_SOUND_EFFECT_LIGHT_BUTTON = 0xA00001E;
    public static final int MODULE_ID_IN_GAME_MENU_SOUND_MUSIC_LIGHT_BUTTON = 0xA000020;
    public static final int MODULE_ID_IN_GAME_MENU_STORE_LIGHT_BUTTON = 0xA000022;
    public static final int MODULE_ID_IN_GAME_MENU_CONTINUE_LIGHT_BUTTON = 0xA000017;
    public static final int MODULE_ID_IN_GAME_MENU_ACHIEVEMENT_BUTTON = 0xA000014;
    public static final int MODULE_ID_IN_GAME_MENU_MAIN_MENU_BUTTON = 0xA000019;
    public static final int MODULE_ID_IN_GAME_MENU_REAPPEAR_BUTTON = 0xA00001B;
    public static final int MODULE_ID_IN_GAME_MENU_SOUND_EFFECT_BUTTON = 0xA00001D;
    public static final int MODULE_ID_IN_GAME_MENU_SOUND_MUSIC_BUTTON = 0xA00001F;
    public static final int MODULE_ID_IN_GAME_MENU_STORE_BUTTON = 0xA000021;
    public static final int MODULE_ID_IN_GAME_MENU_CONTINUE_BUTTON = 0xA000016;
    /**
     * MIST and HPWORD fill 0xA000013 and 0xA000012, between TOTAL and the buttons; WARN and the
     * two CHAKAN ids close the group at 0xA000023 to 0xA000025.
     */
    public static final int MODULE_ID_IN_GAME_MENU_MIST = 0xA000013;
    public static final int MODULE_ID_IN_GAME_MENU_HPWORD = 0xA000012;
    public static final int MODULE_ID_IN_GAME_MENU_WARN = 0xA000023;
    public static final int MODULE_ID_IN_GAME_MENU_CHAKANXIA = 0xA000024;
    public static final int MODULE_ID_IN_GAME_MENU_CHAKANLIANG = 0xA000025;

    // MainMenu
    public static final int MODULE_ID_MAIN_MENU_FOG = 0xA000000;
    /**
     * Main menu ids also start from 0xA000000 with FOG above; the titles and the first four button
     * pairs take consecutive low parts up to BUTTON402 at 0xA00000B.
     */
    public static final int MODULE_ID_MAIN_MENU_TITLE001 = 0xA000001;
    public static final int MODULE_ID_MAIN_MENU_TITLE003 = 0xA000002;
    public static final int MODULE_ID_MAIN_MENU_TITLE004 = 0xA000003;
    public static final int MODULE_ID_MAIN_MENU_BUTTON101 = 0xA000004;
    public static final int MODULE_ID_MAIN_MENU_BUTTON102 = 0xA000005;
    public static final int MODULE_ID_MAIN_MENU_BUTTON201 = 0xA000006;
    public static final int MODULE_ID_MAIN_MENU_BUTTON202 = 0xA000007;
    /**
     * BUTTON203 and BUTTON204 are not next to BUTTON201 and BUTTON202 (0xA000006 and 0xA000007)
     * but sit at 0xA000012 and 0xA000013, after the text ids.
     */
    public static final int MODULE_ID_MAIN_MENU_BUTTON203 = 0xA000012;
    public static final int MODULE_ID_MAIN_MENU_BUTTON204 = 0xA000013;
    public static final int MODULE_ID_MAIN_MENU_BUTTON301 = 0xA000008;
    public static final int MODULE_ID_MAIN_MENU_BUTTON302 = 0xA000009;
    public static final int MODULE_ID_MAIN_MENU_BUTTON401 = 0xA00000A;
    public static final int MODULE_ID_MAIN_MENU_BUTTON402 = 0xA00000B;
    /**
     * The G000 ids take the last three values of the group, 0xA000015 to 0xA000017, after
     * MAIN_MENU_91 at 0xA000014, which is declared last.
     */
    public static final int MODULE_ID_MAIN_MENU_G0001 = 0xA000015;
    public static final int MODULE_ID_MAIN_MENU_G0002 = 0xA000016;
    public static final int MODULE_ID_MAIN_MENU_G0003 = 0xA000017;
    /**
     * TITLE005, BACK0, BACK1, EXIT01, TEXT and ABOUTTEXT fill 0xA00000C to 0xA000011; EXIT01 at
     * 0xA00000F is declared after TEXT and ABOUTTEXT even though its value is smaller.
     */
    public static final int MODULE_ID_MAIN_MENU_TITLE005 = 0xA00000C;
    public static final int MODULE_ID_MAIN_MENU_BACK0 = 0xA00000D;
    public static final int MODULE_ID_MAIN_MENU_BACK1 = 0xA00000E;
    public static final int MODULE_ID_MAIN_MENU_TEXT = 0xA000010;
    public static final int MODULE_ID_MAIN_MENU_ABOUTTEXT = 0xA000011;
    public static final int MODULE_ID_MAIN_MENU_EXIT01 = 0xA00000F;

    /**
     * With this id, every low part from 0 to 0x17 in the main menu group is used exactly once.
     */
    public static final int MODULE_ID_MAIN_MENU_91 = 0xA000014;

    // worldmenu
    public static final int MODULE_ID_WORLD_MENU_BUTTON_BACK1 = 0xA000000;
    /**
     * World menu ids start from 0xA000000 and run one by one, in declaration order, to LEVEL5 at
     * 0xA000010.
     */
    public static final int MODULE_ID_WORLD_MENU_BUTTON_BACK2 = 0xA000001;
    public static final int MODULE_ID_WORLD_MENU_BUTTON_LEFT_BORDER = 0xA000002;
    public static final int MODULE_ID_WORLD_MENU_BUTTON_RIGHT_BORDER = 0xA000003;
    public static final int MODULE_ID_WORLD_MENU_BUTTON_SHOP1 = 0xA000004;
    public static final int MODULE_ID_WORLD_MENU_BUTTON_SHOP2 = 0xA000005;
    public static final int MODULE_ID_WORLD_MENU_DOWN_BORDER = 0xA000006;

    public static final int MODULE_ID_WORLD_MENU_SCAN = 0xA000007;
    public static final int MODULE_ID_WORLD_MENU_UP_BORDER = 0xA000008;
    public static final int MODULE_ID_WORLD_MENU_WORLD = 0xA000009;
    public static final int MODULE_ID_WORLD_MENU_WORLD_BG = 0xA00000A;

    public static final int MODULE_ID_WORLD_MENU_HIT = 0xA00000B;
    /**
     * The level ids are consecutive, so LEVELn equals 0xA00000B + n for n from 1 to 5; LEVEL1 is
     * 0xA00000C and LEVEL5 is 0xA000010, right after HIT at 0xA00000B.
     */
    public static final int MODULE_ID_WORLD_MENU_LEVEL1 = 0xA00000C;
    public static final int MODULE_ID_WORLD_MENU_LEVEL2 = 0xA00000D;
    public static final int MODULE_ID_WORLD_MENU_LEVEL3 = 0xA00000E;
    public static final int MODULE_ID_WORLD_MENU_LEVEL4 = 0xA00000F;
    public static final int MODULE_ID_WORLD_MENU_LEVEL5 = 0xA000010;

    // 动画帧

    public static final int FRAME_ID_ALWAYS_BOX_BACK = 0xb000000;

    /**
     * The AlwaysLayer frame ids after BOX_BACK at 0xb000000 take low parts 1 to 4 in declaration
     * order; lower-case b is the same hex digit as B.
     */
    public static final int FRAME_ID_ALWAYS_STORE_BACK = 0xb000001;

    public static final int FRAME_ID_ALWAYS_LOADING_BACK = 0xb000002;

    public static final int FRAME_ID_ALWAYS_LOADING_UP = 0xb000003;

    public static final int FRAME_ID_ALWAYS_LOADING_DOWN = 0xb000004;

    // Achievement的frame
    public static final int FRAME_ID_ACHIEVEMENT_FRAME0 = 0xB000000;
    /**
     * Each achievement frame's suffix equals its low part, so FRAMEn is 0xB000000 + n: FRAME10 is
     * 0xB00000A, and FRAME65 is 0xB000041 because 0x41 is 65.
     */
    public static final int FRAME_ID_ACHIEVEMENT_FRAME1 = 0xB000001;
    /**
     * The lower-case b here gives the same value as the upper-case spellings around it.
     */
    public static final int FRAME_ID_ACHIEVEMENT_FRAME2 = 0xb000002;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME3 = 0xB000003;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME4 = 0xB000004;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME5 = 0xB000005;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME6 = 0xB000006;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME7 = 0xB000007;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME8 = 0xB000008;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME9 = 0xB000009;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME10 = 0xB00000A;

    public static final int FRAME_ID_ACHIEVEMENT_FRAME11 = 0xB00000B;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME12 = 0xB00000C;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME13 = 0xB00000D;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME14 = 0xB00000E;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME15 = 0xB00000F;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME16 = 0xB000010;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME17 = 0xB000011;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME18 = 0xB000012;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME19 = 0xB000013;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME20 = 0xB000014;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME21 = 0xB000015;

    public static final int FRAME_ID_ACHIEVEMENT_FRAME22 = 0xB000016;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME23 = 0xB000017;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME24 = 0xB000018;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME25 = 0xB000019;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME26 = 0xB00001A;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME27 = 0xB00001B;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME28 = 0xB00001C;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME29 = 0xB00001D;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME30 = 0xB00001E;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME31 = 0xB00001F;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME32 = 0xB000020;

    public static final int FRAME_ID_ACHIEVEMENT_FRAME33 = 0xB000021;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME34 = 0xB000022;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME35 = 0xB000023;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME36 = 0xB000024;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME37 = 0xB000025;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME38 = 0xB000026;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME39 = 0xB000027;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME40 = 0xB000028;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME41 = 0xB000029;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME42 = 0xB00002A;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME43 = 0xB00002B;

    public static final int FRAME_ID_ACHIEVEMENT_FRAME44 = 0xB00002C;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME45 = 0xB00002D;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME46 = 0xB00002E;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME47 = 0xB00002F;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME48 = 0xB000030;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME49 = 0xB000031;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME50 = 0xB000032;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME51 = 0xB000033;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME52 = 0xB000034;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME53 = 0xB000035;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME54 = 0xB000036;

    public static final int FRAME_ID_ACHIEVEMENT_FRAME55 = 0xB000037;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME56 = 0xB000038;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME57 = 0xB000039;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME58 = 0xB00003A;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME59 = 0xB00003B;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME60 = 0xB00003C;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME61 = 0xB00003D;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME62 = 0xB00003E;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME63 = 0xB00003F;
    public static final int FRAME_ID_ACHIEVEMENT_FRAME64 = 0xB000040;

    /**
     * FRAME65 closes the range. The frame ids of the other animations below begin again at
     * 0xb000000, so the achievement frames overlap the AlwaysLayer frame ids for low parts 0 to 4.
     */
    public static final int FRAME_ID_ACHIEVEMENT_FRAME65 = 0xB000041;

    // bomber的frame

    public static final int FRAME_ID_BOMBER_FRAME0 = 0xb000000;

    // InGame的frame
    public static final int FRAME_ID_IN_GAME_MENU_FRAME0 = 0xb000000;

    // mainMenu的frame
    public static final int FRAME_ID_MAIN_MENU_FRAME0 = 0xb000000;

    // 动作
    // Achievement的action

    public static final int ACTION_ID_ACHIEVEMENT_ACTION0 = 0xC000000;
    /**
     * The achievement action ids follow the frame layout exactly: ACTIONn is 0xC000000 + n for n
     * from 0 to 65. An action and a frame with the same suffix therefore share the low part n; for
     * example, ACTION33 is 0xC000021 and FRAME33 is 0xB000021.
     */
    public static final int ACTION_ID_ACHIEVEMENT_ACTION1 = 0xC000001;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION2 = 0xC000002;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION3 = 0xC000003;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION4 = 0xC000004;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION5 = 0xC000005;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION6 = 0xC000006;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION7 = 0xC000007;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION8 = 0xC000008;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION9 = 0xC000009;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION10 = 0xC00000A;

    public static final int ACTION_ID_ACHIEVEMENT_ACTION11 = 0xC00000B;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION12 = 0xC00000C;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION13 = 0xC00000D;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION14 = 0xC00000E;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION15 = 0xC00000F;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION16 = 0xC000010;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION17 = 0xC000011;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION18 = 0xC000012;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION19 = 0xC000013;

    public static final int ACTION_ID_ACHIEVEMENT_ACTION20 = 0xC000014;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION21 = 0xC000015;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION22 = 0xC000016;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION23 = 0xC000017;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION24 = 0xC000018;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION25 = 0xC000019;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION26 = 0xC00001A;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION27 = 0xC00001B;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION28 = 0xC00001C;

    public static final int ACTION_ID_ACHIEVEMENT_ACTION29 = 0xC00001D;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION30 = 0xC00001E;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION31 = 0xC00001F;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION32 = 0xC000020;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION33 = 0xC000021;

    public static final int ACTION_ID_ACHIEVEMENT_ACTION34 = 0xC000022;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION35 = 0xC000023;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION36 = 0xC000024;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION37 = 0xC000025;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION38 = 0xC000026;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION39 = 0xC000027;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION40 = 0xC000028;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION41 = 0xC000029;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION42 = 0xC00002A;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION43 = 0xC00002B;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION44 = 0xC00002C;

    public static final int ACTION_ID_ACHIEVEMENT_ACTION45 = 0xC00002D;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION46 = 0xC00002E;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION47 = 0xC00002F;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION48 = 0xC000030;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION49 = 0xC000031;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION50 = 0xC000032;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION51 = 0xC000033;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION52 = 0xC000034;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION53 = 0xC000035;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION54 = 0xC000036;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION55 = 0xC000037;

    public static final int ACTION_ID_ACHIEVEMENT_ACTION56 = 0xC000038;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION57 = 0xC000039;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION58 = 0xC00003A;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION59 = 0xC00003B;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION60 = 0xC00003C;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION61 = 0xC00003D;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION62 = 0xC00003E;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION63 = 0xC00003F;
    public static final int ACTION_ID_ACHIEVEMENT_ACTION64 = 0xC000040;
    /**
     * ACTION65 ends at 0xC000041; the single-action groups after it, such as airport and bob01 to
     * bob04, all reuse 0xC000000.
     */
    public static final int ACTION_ID_ACHIEVEMENT_ACTION65 = 0xC000041;

    // airport
    public static final int ACTION_ID_AIRPORT_ACTION0 = 0xc000000;

    // bob01
    public static final int ACTION_ID_BOB01_ACTION0 = 0xC000000;
    // bob02
    public static final int ACTION_ID_BOB02_ACTION0 = 0xC000000;
    // bob03
    public static final int ACTION_ID_BOB03_ACTION0 = 0xC000000;

    // bob04
    public static final int ACTION_ID_BOB04_ACTION0 = 0xC000000;

    // bolt
    public static final int ACTION_ID_BOLT_ACTION0 = 0xC000000;

    // bomber
    public static final int ACTION_ID_BOMBER_ACTION0 = 0xC000000;
    /**
     * BORN_POINT_ACTION0 is declared under the bomber heading but uses the born_point prefix; like
     * the bomber action, it is 0xC000000.
     */
    public static final int ACTION_ID_BORN_POINT_ACTION0 = 0xC000000;

    /**
     * For boss_0 the first two suffixes are crossed: ACTION0 is 0xC000001 and ACTION1 is
     * 0xC000000, while ACTION2 to ACTION9 match their suffixes, so use these constants rather than
     * building a value from the number.
     */
    public static final int ACTION_ID_BOSS_0_ACTION0 = 0xC000001;
    public static final int ACTION_ID_BOSS_0_ACTION1 = 0xC000000;
    public static final int ACTION_ID_BOSS_0_ACTION2 = 0xC000002;
    public static final int ACTION_ID_BOSS_0_ACTION3 = 0xC000003;
    public static final int ACTION_ID_BOSS_0_ACTION4 = 0xC000004;
    public static final int ACTION_ID_BOSS_0_ACTION5 = 0xC000005;
    public static final int ACTION_ID_BOSS_0_ACTION6 = 0xC000006;
    public static final int ACTION_ID_BOSS_0_ACTION7 = 0xC000007;
    public static final int ACTION_ID_BOSS_0_ACTION8 = 0xC000008;
    public static final int ACTION_ID_BOSS_0_ACTION9 = 0xC000009;

    /**
     * Boss_1 keeps each suffix equal to its low part, 0xC000000 to 0xC000005.
     */
    public static final int ACTION_ID_BOSS_1_ACTION0 = 0xC000000;
    public static final int ACTION_ID_BOSS_1_ACTION1 = 0xC000001;
    public static final int ACTION_ID_BOSS_1_ACTION2 = 0xC000002;
    public static final int ACTION_ID_BOSS_1_ACTION3 = 0xC000003;
    public static final int ACTION_ID_BOSS_1_ACTION4 = 0xC000004;
    public static final int ACTION_ID_BOSS_1_ACTION5 = 0xC000005;

    /**
     * Boss_2 also keeps suffix equal to low part, from 0 to 13; the lower-case hex digits in
     * 0xC00000a to 0xC00000d read the same as upper case, so ACTION13 is 0xC00000D.
     */
    public static final int ACTION_ID_BOSS_2_ACTION0 = 0xC000000;
    public static final int ACTION_ID_BOSS_2_ACTION1 = 0xC000001;
    public static final int ACTION_ID_BOSS_2_ACTION2 = 0xC000002;
    public static final int ACTION_ID_BOSS_2_ACTION3 = 0xC000003;
    public static final int ACTION_ID_BOSS_2_ACTION4 = 0xC000004;
    public static final int ACTION_ID_BOSS_2_ACTION5 = 0xC000005;
    public static final int ACTION_ID_BOSS_2_ACTION6 = 0xC000006;
    public static final int ACTION_ID_BOSS_2_ACTION7 = 0xC000007;
    public static final int ACTION_ID_BOSS_2_ACTION8 = 0xC000008;
    public static final int ACTION_ID_BOSS_2_ACTION9 = 0xC000009;
    public static final int ACTION_ID_BOSS_2_ACTION10 = 0xC00000a;
    public static final int ACTION_ID_BOSS_2_ACTION11 = 0xC00000b;
    public static final int ACTION_ID_BOSS_2_ACTION12 = 0xC00000c;
    public static final int ACTION_ID_BOSS_2_ACTION13 = 0xC00000d;

    /**
     * Boss_3 matches each suffix to its low part up to ACTION12 at 0xC00000C.
     */
    public static final int ACTION_ID_BOSS_3_ACTION0 = 0xC000000;
    public static final int ACTION_ID_BOSS_3_ACTION1 = 0xC000001;
    public static final int ACTION_ID_BOSS_3_ACTION2 = 0xC000002;
    public static final int ACTION_ID_BOSS_3_ACTION3 = 0xC000003;
    public static final int ACTION_ID_BOSS_3_ACTION4 = 0xC000004;
    public static final int ACTION_ID_BOSS_3_ACTION5 = 0xC000005;
    public static final int ACTION_ID_BOSS_3_ACTION6 = 0xC000006;
    public static final int ACTION_ID_BOSS_3_ACTION7 = 0xC000007;
    public static final int ACTION_ID_BOSS_3_ACTION8 = 0xC000008;
    public static final int ACTION_ID_BOSS_3_ACTION9 = 0xC000009;
    public static final int ACTION_ID_BOSS_3_ACTION10 = 0xC00000a;
    public static final int ACTION_ID_BOSS_3_ACTION11 = 0xC00000b;
    public static final int ACTION_ID_BOSS_3_ACTION12 = 0xC00000c;
    /**
     * ACTION13 and ACTION14 are crossed, at 0xC00000e and 0xC00000d, while ACTION15 is back in
     * place at 0xC00000f; the sixteen boss_3 values cover 0 to 0xF once each.
     */
    public static final int ACTION_ID_BOSS_3_ACTION13 = 0xC00000e;
    public static final int ACTION_ID_BOSS_3_ACTION14 = 0xC00000d;
    public static final int ACTION_ID_BOSS_3_ACTION15 = 0xC00000f;

    public static final int ACTION_ID_BOSS_4_ACTION0 = 0xC000000;
    public static final int ACTION_ID_BOSS_4_ACTION1 = 0xC000001;
    public static final int ACTION_ID_BOSS_4_ACTION2 = 0xC000002;
    public static final int ACTION_ID_BOSS_4_ACTION3 = 0xC000003;

    /**
     * Boss_4 suffixes skip 4 and 12 to 14, yet the values run with no gap: ACTION3 is 0xC000003
     * and ACTION5 is 0xC000004. From here each suffix is one more than its low part, up to
     * ACTION11 at 0xC00000a.
     */
    public static final int ACTION_ID_BOSS_4_ACTION5 = 0xC000004;
    public static final int ACTION_ID_BOSS_4_ACTION6 = 0xC000005;
    public static final int ACTION_ID_BOSS_4_ACTION7 = 0xC000006;
    public static final int ACTION_ID_BOSS_4_ACTION8 = 0xC000007;
    public static final int ACTION_ID_BOSS_4_ACTION9 = 0xC000008;
    public static final int ACTION_ID_BOSS_4_ACTION10 = 0xC000009;
    public static final int ACTION_ID_BOSS_4_ACTION11 = 0xC00000a;
    /**
     * ACTION15 takes the next value, 0xC00000b, so the boss_4 values cover 0 to 0xB without gaps
     * even though the name says 15.
     */
    public static final int ACTION_ID_BOSS_4_ACTION15 = 0xC00000b;

    // bullet
    public static final int ACTION_ID_BULLTE_ACTION0 = 0xC000000;
    /**
     * ACTION0 to ACTION3 of the bullte group equal their suffixes, 0xC000000 to 0xC000003.
     */
    public static final int ACTION_ID_BULLTE_ACTION1 = 0xC000001;
    public static final int ACTION_ID_BULLTE_ACTION2 = 0xC000002;
    public static final int ACTION_ID_BULLTE_ACTION3 = 0xC000003;
    /**
     * ACTION4 is 0xC000007, while ACTION5, ACTION6 and ACTION7 take 4, 5 and 6, each one below its
     * suffix.
     */
    public static final int ACTION_ID_BULLTE_ACTION4 = 0xC000007;
    public static final int ACTION_ID_BULLTE_ACTION5 = 0xC000004;
    public static final int ACTION_ID_BULLTE_ACTION6 = 0xC000005;

    public static final int ACTION_ID_BULLTE_ACTION7 = 0xC000006;
    /**
     * ACTION8 to ACTION11 are back in line with their suffixes.
     */
    public static final int ACTION_ID_BULLTE_ACTION8 = 0xC000008;
    public static final int ACTION_ID_BULLTE_ACTION9 = 0xC000009;
    public static final int ACTION_ID_BULLTE_ACTION10 = 0xC00000A;
    public static final int ACTION_ID_BULLTE_ACTION11 = 0xC00000B;

    /**
     * The last three rotate: ACTION12 is 0xC00000E, ACTION13 is 0xC00000c and ACTION14 is
     * 0xC00000d. Across the group, each value from 0 to 0xE appears once.
     */
    public static final int ACTION_ID_BULLTE_ACTION12 = 0xC00000E;
    public static final int ACTION_ID_BULLTE_ACTION13 = 0xC00000c;
    public static final int ACTION_ID_BULLTE_ACTION14 = 0xC00000d;

    // cloud
    public static final int ACTION_ID_CLOUD_ACTION0 = 0xC000000;
    /**
     * Every cloud variant has a single action at 0xC000000, the same value as
     * ACTION_ID_CLOUD_ACTION0, so one value serves all five cloud animations once the animation id
     * is chosen.
     */
    public static final int ACTION_ID_CLOUD_1_ACTION0 = 0xC000000;
    public static final int ACTION_ID_CLOUD_2_ACTION0 = 0xC000000;
    public static final int ACTION_ID_CLOUD_3_ACTION0 = 0xC000000;
    public static final int ACTION_ID_CLOUD_4_ACTION0 = 0xC000000;

    // explose
    public static final int ACTION_ID_EXPLOSE_ACTION0 = 0xC000000;
    /**
     * The two actions of the explose group are 0 and 1, matching their suffixes.
     */
    public static final int ACTION_ID_EXPLOSE_ACTION1 = 0xC000001;

    /**
     * explose_1 numbers its actions in reverse: ACTION0 is 0xC000002, ACTION1 is 0xC000001 and
     * ACTION2 is 0xC000000, so its ACTION0 has a different value from ACTION_ID_EXPLOSE_ACTION0.
     */
    public static final int ACTION_ID_EXPLOSE_1_ACTION0 = 0xC000002;
    public static final int ACTION_ID_EXPLOSE_1_ACTION1 = 0xC000001;
    public static final int ACTION_ID_EXPLOSE_1_ACTION2 = 0xC000000;

    // warn point
    public static final int ACTION_ID_WARN_POINT_ACTION0 = 0xC000000;

    // world
    public static final int ACTION_ID_WORLD_ACTION0 = 0xC000000;
    /**
     * World actions 1 to 6 match their suffixes, 0xC000001 to 0xC000006, after ACTION0 at
     * 0xC000000.
     */
    public static final int ACTION_ID_WORLD_ACTION1 = 0xC000001;
    public static final int ACTION_ID_WORLD_ACTION2 = 0xC000002;
    public static final int ACTION_ID_WORLD_ACTION3 = 0xC000003;
    public static final int ACTION_ID_WORLD_ACTION4 = 0xC000004;
    public static final int ACTION_ID_WORLD_ACTION5 = 0xC000005;
    public static final int ACTION_ID_WORLD_ACTION6 = 0xC000006;

    // 主角
    public static final int ACTION_ID_ZHUJUE_ACTION_ID_MOVE = 0xc000001;
    /**
     * For zhujue, LEFT is 0xc000000, MOVE is 0xc000001 and RIGHT is 0xc000002, so MOVE is the
     * middle value; hero01 below uses a different order.
     */
    public static final int ACTION_ID_ZHUJUE_ACTION_ID_LEFT = 0xc000000;
    public static final int ACTION_ID_ZHUJUE_ACTION_ID_RIGHT = 0xc000002;
    // hero01
    public static final int ACTION_ID_HERO01_ACTION_ID_MOVE = 0xC000001;
    /**
     * hero01 shifts the directions relative to zhujue: MOVE is 0xC000001, LEFT is 0xC000002 and
     * RIGHT is 0xC000003, so LEFT and RIGHT values cannot be copied between the two animations.
     */
    public static final int ACTION_ID_HERO01_ACTION_ID_LEFT = 0xC000002;
    public static final int ACTION_ID_HERO01_ACTION_ID_RIGHT = 0xC000003;
    /**
     * The WINGMAN ids are mixed into the same action range: ATK at 0xC000004, HURT at 0xC000005
     * and FREE at 0xC000009, after the hero's own FREE at 0xC000008.
     */
    public static final int ACTION_ID_HERO01_WINGMAN_ATK = 0xC000004;
    public static final int ACTION_ID_HERO01_WINGMAN_HURT = 0xC000005;
    public static final int ACTION_ID_HERO01_WINGMAN_FREE = 0xC000009;

    /**
     * The hurt variants do not sit at one offset from the plain moves: RIGHT_HURT takes 0xC000000,
     * MOVE_HURT 0xC000006 and LEFT_HURT 0xC000007. With these, the hero01 values cover 0 to 9 once
     * each.
     */
    public static final int ACTION_ID_HERO01_ACTION_ID_RIGHT_HURT = 0xC000000;
    public static final int ACTION_ID_HERO01_ACTION_ID_LEFT_HURT = 0xC000007;
    public static final int ACTION_ID_HERO01_ACTION_ID_MOVE_HURT = 0xC000006;
    public static final int ACTION_ID_HERO01_ACTION_ID_FREE = 0xC000008;

    // paoting
    public static final int ACTION_ID_PAOTING_ACTION0 = 0xC000000;
    /**
     * The eleven paoting actions keep each suffix equal to its low part, 0xC000000 to 0xC00000A.
     */
    public static final int ACTION_ID_PAOTING_ACTION1 = 0xC000001;
    public static final int ACTION_ID_PAOTING_ACTION2 = 0xC000002;
    public static final int ACTION_ID_PAOTING_ACTION3 = 0xC000003;
    public static final int ACTION_ID_PAOTING_ACTION4 = 0xC000004;
    public static final int ACTION_ID_PAOTING_ACTION5 = 0xC000005;
    public static final int ACTION_ID_PAOTING_ACTION6 = 0xC000006;
    public static final int ACTION_ID_PAOTING_ACTION7 = 0xC000007;
    public static final int ACTION_ID_PAOTING_ACTION8 = 0xC000008;
    public static final int ACTION_ID_PAOTING_ACTION9 = 0xC000009;
    public static final int ACTION_ID_PAOTING_ACTION10 = 0xC00000A;

    // tower
    public static final int ACTION_ID_TOWER_ACTION0 = 0xC000000;

    // enemyplane_4
    public static final int ACTION_ID_ENEMYPLANE_4_ACTION0 = 0xC000000;
    // enemyplane_5
    public static final int ACTION_ID_ENEMYPLANE_5_ACTION0 = 0xC000000;
    // enemyplane_6
    public static final int ACTION_ID_ENEMYPLANE_6_ACTION0 = 0xC000000;
    // enemyplane_7
    public static final int ACTION_ID_ENEMYPLANE_7_ACTION0 = 0xC000000;
    // enemyplane_8
    public static final int ACTION_ID_ENEMYPLANE_8_ACTION0 = 0xC000000;
    // enemyplane_9
    public static final int ACTION_ID_ENEMYPLANE_9_ACTION0 = 0xC000000;
    // enemyplane_3
    public static final int ACTION_ID_ENEMYPLANE_3_ACTION0 = 0xC000000;
    // enemyplane_10
    public static final int ACTION_ID_ENEMYPLANE_10_ACTION0 = 0xC000000;

    /**
     * enemyplane_2 declares its actions from ACTION2 down to ACTION0, but each value still equals
     * its suffix.
     */
    public static final int ACTION_ID_ENEMYPLANE_2_ACTION2 = 0xC000002;
    public static final int ACTION_ID_ENEMYPLANE_2_ACTION1 = 0xC000001;
    public static final int ACTION_ID_ENEMYPLANE_2_ACTION0 = 0xC000000;

    /**
     * enemyplane_1 is laid out the same way as enemyplane_2.
     */
    public static final int ACTION_ID_ENEMYPLANE_1_ACTION2 = 0xC000002;
    public static final int ACTION_ID_ENEMYPLANE_1_ACTION1 = 0xC000001;
    public static final int ACTION_ID_ENEMYPLANE_1_ACTION0 = 0xC000000;

    /**
     * enemyplane_0 reverses the mapping: ACTION2 is 0xC000000 and ACTION0 is 0xC000002, so its
     * ACTION0 differs from the ACTION0 of enemyplane_1 and enemyplane_2.
     */
    public static final int ACTION_ID_ENEMYPLANE_0_ACTION2 = 0xC000000;
    public static final int ACTION_ID_ENEMYPLANE_0_ACTION1 = 0xC000001;
    public static final int ACTION_ID_ENEMYPLANE_0_ACTION0 = 0xC000002;

    // xiaotanke_1
    public static final int ACTION_ID_XIAOTANKE_1_ACTION0 = 0xC000000;
    /**
     * xiaotanke_1 has two actions, as does daodanche below, and each value matches its suffix.
     */
    public static final int ACTION_ID_XIAOTANKE_1_ACTION1 = 0xC000001;

    // daodanche

    public static final int ACTION_ID_DAODANCHE_ACTION0 = 0xC000000;
    public static final int ACTION_ID_DAODANCHE_ACTION1 = 0xC000001;

    // scene
    // scene 0
    public static final int ACTION_ID_SCENE_0_EXPLO_ACTION0 = 0xC000000;
    // scene 1
    public static final int ACTION_ID_SCENE_1_EXPLO_BG_ACTION0 = 0xC000000;

    // heli
    public static final int ACTION_ID_HELI_0_ACTION0 = 0xC000000;
    /**
     * Both heli animations each have a single action at 0xC000000, as do the enemy bullet, the
     * enemy explosive and the scene ids near here.
     */
    public static final int ACTION_ID_HELI_1_ACTION0 = 0xC000000;

    // Enemy bullet
    public static final int ACTION_ID_ENEMY_BULLET_ACTION0 = 0xC000000;

    // enemy explosive
    public static final int ACTION_ID_ENEMYEXPLOSIVE_0_ACTION0 = 0xC000000;

    /** LOGO001 */
    public static final int ACTION_ID_LOGO001_ACTION0 = 0xC000000;
    /**
     * The logo001 actions are consecutive, 0xC000000 to 0xC000002, matching their suffixes.
     */
    public static final int ACTION_ID_LOGO001_ACTION1 = 0xC000001;
    public static final int ACTION_ID_LOGO001_ACTION2 = 0xC000002;

    // plane001
    public static final int ACTION_ID_PLANE001_ACTION0 = 0xC000000;

    // 道具
    public static final int ACTION_ID_PROPS_A = 0xC000009;
    /**
     * The props action ids are declared out of order. In value order they are TONG 0, YIN 1, JIN
     * 2, B 3, LIAOJI 4, D 5, HP 6, C 7, BAOXIAN 8 and A 9, so the letter names A to D do not
     * follow their values.
     */
    public static final int ACTION_ID_PROPS_B = 0xc000003;

    public static final int ACTION_ID_PROPS_YIN = 0xC000001;
    public static final int ACTION_ID_PROPS_TONG = 0xC000000;
    public static final int ACTION_ID_PROPS_JIN = 0xC000002;
    /**
     * ACTION_ID_PROPS_LIAOJI belongs to the props group and is a different constant from
     * ACTION_ID_LIAOJI_ACTION0 below, even though both names contain liaoji; their values are
     * 0xC000004 and 0xC000000.
     */
    public static final int ACTION_ID_PROPS_LIAOJI = 0xC000004;
    public static final int ACTION_ID_PROPS_D = 0xC000005;
    public static final int ACTION_ID_PROPS_C = 0xC000007;
    public static final int ACTION_ID_PROPS_HP = 0xC000006;
    public static final int ACTION_ID_PROPS_BAOXIAN = 0xC000008;

    // liaoji

    public static final int ACTION_ID_LIAOJI_ACTION0 = 0xC000000;

    // money
    public static final int ACTION_ID_MONEY_ACTION0 = 0xC000000;

    // ice
    public static final int ACTION_ID_ICE_0_ACTION0 = 0xC000000;

    /**
     * Each ice variant from ice_0 to ice_5 has one action at 0xC000000.
     */
    public static final int ACTION_ID_ICE_1_ACTION0 = 0xC000000;

    public static final int ACTION_ID_ICE_2_ACTION0 = 0xC000000;

    public static final int ACTION_ID_ICE_3_ACTION0 = 0xC000000;

    public static final int ACTION_ID_ICE_4_ACTION0 = 0xC000000;

    public static final int ACTION_ID_ICE_5_ACTION0 = 0xC000000;

    // defencer_0
    public static final int ACTION_ID_DEFENCER_0_ACTION0 = 0xC000000;
    // 防御器2
    public static final int ACTION_ID_DEFENCER_1_ACTION0 = 0xC000000;

}
