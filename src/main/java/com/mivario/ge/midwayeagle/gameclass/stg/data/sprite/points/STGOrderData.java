/*
 * Holds one order entry: the enemy id and type, a boss flag, a track and a circle track id, a
 * duration and the enter coordinates. importXML fills all fields from one order element.
 * STGBornPointData builds one instance per order child and stores this class's id, converted to
 * int, in its orderNums array.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points;

import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

import toolset.java.DataTools;

public class STGOrderData {
    public static final String XML_TAG_ORDER = "order";

    private static final String XML_ATTR_CIRCLE_TRACK_ID = "circle_track_id";
    private static final String XML_ATTR_DURABLE = "durable";
    private static final String XML_ATTR_ENEMY_ID = "enemy_id";
    private static final String XML_ATTR_ENEMY_TYPE = "enemy_type";
    private static final String XML_ATTR_IS_BOSS = "is_boss";
    private static final String XML_ATTR_TRACK_ID = "track_id";

    private static final String XML_ATTR_ENTER_X = "enter_x";
    private static final String XML_ATTR_ENTER_Y = "enter_y";

    private String id;
    private String enemyId;
    private String enemyType;
    private boolean isBoss;
    private String trackId;
    private String circleTrackId;
    private int durable; // 持续时间。敌人存留时间。
    private int enterX;
    private int enterY;

    ////////////////////////////////////////////////////////////
    // GETTERS AND SETTERS
    ////////////////////////////////////////////////////////////
    public String getId() {
        return id;
    }

    /**
     * Returns the enemy_id attribute; the getter and the field have different names but hold the
     * same value.
     */
    public String getAirPlaneId() {
        return enemyId;
    }
    public boolean isBoss() {
        return isBoss;
    }

    public String getTrackId() {
        return trackId;
    }
    public String getCircleTrackId() {
        return circleTrackId;
    }

    public int getDurable() {
        return durable;
    }

    public int getEnterX() {
        return enterX;
    }
    public int getEnterY() {
        return enterY;
    }

    public String getEnemyType() {
        return enemyType;
    }

    public void importXML(UPXMLNode element) {
        id = element.attributeValue("id");
        enemyType = element.attributeValue(XML_ATTR_ENEMY_TYPE);
        enemyId = element.attributeValue(XML_ATTR_ENEMY_ID);
        // is_boss is the only boolean and goes through DataTools.string2Boolean. durable, enter_x
        // and enter_y go through string2int, and the other attributes stay strings.
        isBoss = DataTools.string2Boolean(element.attributeValue(XML_ATTR_IS_BOSS));

        trackId = element.attributeValue(XML_ATTR_TRACK_ID);
        circleTrackId = element.attributeValue(XML_ATTR_CIRCLE_TRACK_ID);

        durable = DataTools.string2int(element.attributeValue(XML_ATTR_DURABLE));
        enterX = DataTools.string2int(element.attributeValue(XML_ATTR_ENTER_X));
        enterY = DataTools.string2int(element.attributeValue(XML_ATTR_ENTER_Y));
    }
}
