package com.dralatec.store;

import com.dralatec.store.billing.IIabService;
import com.dralatec.store.billing.google.GooglePlayIabService;

/**
 * This class includes miscellaneous configurations which change the store's behavior.
 */
public class StoreConfig {

    /**
     * Represents the version of the metadata structure (for DB updates).
     */
    public static final int METADATA_VERSION = 3;

    /**
     * Name of the store's preferences file.
     */
    public static final String PREFS_NAME = "store.prefs";

    /**
     * This flag represents whether or not you wish to use fair-refunds.
     */
    public static final boolean friendlyRefunds = false;

    /**
     * Define your base-64 encoded RSA public key as shown on Google Play in order to validate purchases.
     */
    public static final String PUBLIC_KEY = "PO#SU#SO#GU";
	
	/**
	 * Meta secret key.
	 */
	public static String   SOOM_SEC = "YOUR_SECRET_HERE";
    
	//添加一个外部的字符串
	public static final String CUSTOM_SEC = "YOUR_SECRET_HERE";
	
    /**
     * Compile-time constant: classes that read it embed its value, so a change here needs those
     * classes rebuilt as well.
     */
    public static final boolean DB_DELETE = false;


    /**
     * Enable this flag if you wish for your purchases to be really purchased (and charged) even in the testing environment.
     */
    public static boolean AllowAndroidTestPurchases = false;

    /**
     * Use this salt to scramble your data in the local database.
     */
    public static final byte[] obfuscationSalt = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /* Internal Usage*/
    public static final String DB_INITIALIZED = "db_initialized";
    /**
     * Also inlined; while it stays false, code guarded by it does not run.
     */
    public static final boolean logDebug = false;


    /**
     * One billing service, created when this class first loads and shared by all readers; being
     * final, it can only be swapped here.
     */
    public static final IIabService InAppBillingService = new GooglePlayIabService();

	
}
