/*
 * Declares an empty class with no fields or methods.
 */
package com.mivario.ge.midwayeagle.uniteplatform.pay.mobo;

public class MoboPay {

}
