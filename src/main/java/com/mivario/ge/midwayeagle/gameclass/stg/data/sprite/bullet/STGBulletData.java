/*
 * Base for the bullet data classes: each subclass's importXML fills the id, and each subclass
 * constructor sets the type to one of the four TYPE_ codes.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet;

/**
 * 子弹类数据
 */
public class STGBulletData {
    public static final int TYPE_BLAST   = 1;
    public static final int TYPE_CANNON  = 2;
    public static final int TYPE_MISSILE = 3;
    public static final int TYPE_ROCKET  = 4;

    protected String id;
    /**
     * -1 matches none of the TYPE_ codes, so a plain STGBulletData keeps it.
     */
    protected int type = -1;

    ////////////////////////////////////////////////////////////
    // GETTERS AND SETTERS
    ////////////////////////////////////////////////////////////
    public String getId() {
        return id;
    }
    public int getType() {
        return type;
    }
}
