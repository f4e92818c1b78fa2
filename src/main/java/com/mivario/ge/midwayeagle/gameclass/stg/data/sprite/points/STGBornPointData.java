/*
 * Holds a born point's configuration: its id, animation, loop flag and the order entries nested
 * under its XML element. importXML reads the attributes and builds an STGOrderData for each order
 * child through that class's own importXML. It then lays the results out in two parallel arrays:
 * the order objects, and their ids converted with DataTools.string2int. Both arrays stay null
 * until importXML runs.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points;

import com.mivario.ge.midwayeagle.uniteplatform.UPDebugTools;
import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;

import java.util.Vector;

import toolset.java.DataTools;

public class STGBornPointData {
    private static final String ATTR_IS_LOOP = "is_loop";

    public static final String XML_TAG_BORN_POINT = "born_point";

    private String id;
    private String animationID;

    /**
     * orderNums[i] pairs with orderDatas[i]; the two arrays are assigned together and always have
     * the same length.
     */
    private int[] orderNums = null;
    private STGOrderData[] orderDatas = null;
    private boolean isLoop; // 是否为循环状态

    ////////////////////////////////////////////////////////////
    // GETTERS AND SETTERS
    ////////////////////////////////////////////////////////////
    public String getId() {
        return id;
    }
    public String getAnimationId() {
        return animationID;
    }

    public int[] getOrderNums() {
        return orderNums;
    }
    public STGOrderData[] getOrderDatas() {
        return orderDatas;
    }
    public boolean isLoop() {
        return isLoop;
    }
    public void setLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void importXML(UPXMLNode element) {
        id = element.attributeValue("id");
        animationID = element.attributeValue("animation_id");
        String tmpLoop = element.attributeValue(ATTR_IS_LOOP);
        // A value other than exactly "true" or "false" (case matters) leaves isLoop unchanged and
        // logs nothing. Only a missing or empty attribute is reported.
        if (null != tmpLoop && !"".equals(tmpLoop)) {
            if ("true".equals(tmpLoop)) {
                isLoop = true;
            } else if ("false".equals(tmpLoop)) {
                isLoop = false;
            }
        } else {
            UPDebugTools.logError("is loop error!");
        }

        // This local list shadows the field of the same name, which is why the array field is
        // assigned through this below.
        Vector<STGOrderData> orderDatas = new Vector<STGOrderData>();
        Vector<UPXMLNode> orderSubNodes = element.getSubNodes();
        for (int i = 0; i < orderSubNodes.size(); i++) {
            UPXMLNode orderElement = orderSubNodes.elementAt(i);

            String tagName = orderElement.getName();
            // Children with any other tag are skipped and take no slot. For children order, x,
            // order, the arrays get length 2 and hold the first and third child.
            if (STGOrderData.XML_TAG_ORDER.equals(tagName)) {
                STGOrderData order = new STGOrderData();
                order.importXML(orderElement);
                orderDatas.addElement(order);
            }
        }

        // 按位置存储order
        int orderLen = orderDatas.size();
        // With no order children, both arrays are empty rather than null.
        this.orderDatas = new STGOrderData[orderLen];
        orderNums = new int[orderLen];

        for (int i = 0; i < orderLen; i++) {
            STGOrderData orderData = orderDatas.get(i);

            // 存入orderDatas
            this.orderDatas[i] = orderData;
            orderNums[i] = DataTools.string2int(orderData.getId());
        }
    }
}
