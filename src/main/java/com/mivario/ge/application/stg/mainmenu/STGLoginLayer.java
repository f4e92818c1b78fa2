/*
 * Shows a manual login panel over the main menu title art, offering account login and guest login,
 * and reports the outcome as short-lived text. enable registers the layer as the UPLogin listener.
 * touchUp either starts a login or first shows a guest-login explanation whose confirm area starts
 * the guest login. loginSuccessNotify and loginFailNotify then set loginState, which draw reads to
 * pick what to show. While the pay confirmation UI is enabled, the login window, touch handling
 * and the back-key exit are all skipped. A result message stays for a fixed number of draws, after
 * which loginState returns to -1 and the two buttons reappear.
 */
package com.mivario.ge.application.stg.mainmenu;

import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.res.Res;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKey;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKeyManager;
import com.mivario.ge.midwayeagle.uniteplatform.pay.UPLogin;
import com.mivario.ge.midwayeagle.uniteplatform.pay.UPLoginListener;
import com.mivario.ge.midwayeagle.uniteplatform.pay.UPPayConfirmUI;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;

/**
 * 手动联网登录专用层
 */
public class STGLoginLayer extends GELayer implements UPLoginListener{

	/**登录类型_个人登录*/
	private static final int LOGIN_TYPE_ACCOUNT = 0;
	/**登录类型_游客登录*/
	private static final int LOGIN_TYPE_GUEST = 1;
	
	/**登录按钮X*/
	private static final int LOGIN_BUTTON_X = 200;
	/**登录按钮Y*/
	private static final int LOGIN_BUTTON_Y = 300;
	/**游客登录按钮X*/
	private static final int GUEST_LOGIN_BUTTON_X = 170;
	/**游客登录按钮Y*/
	private static final int GUEST_LOGIN_BUTTON_Y = 380;
	
	/**登录状态_成功登录*/
	private static final int STATE_SUCCESS_LOGIN = 0;
	/**登录状态_成功登录(游客)*/
	private static final int STATE_SUCCESS_LOGIN_GUEST = 1;
	/**登录状态_失败*/
	private static final int STATE_FAIL_CANCEL = 3;
	/**登录状态_取消登录*/
	private static final int STATE_FAIL_ERROR_CANCEL = 4;
	/**登录状态_游客登录提示*/
	private static final int STATE_GUEST_LOGIN_ALERT = 5;
	
	/**登录状态*/
	private int loginState = -1;
	/**登录状态显示延迟*/
	private int loginDelay = 60;
	
	/**支付确认界面对象*/
	private UPPayConfirmUI payUI = UPPayConfirmUI.create();
	
	/**主菜单场景*/
	private STGMainMenuScene mainMenuScene;
	
	/**
	 * 构造器
	 * @param mainMenuScene 主菜单场景
	 */
	public STGLoginLayer(STGMainMenuScene mainMenuScene) {
		this.mainMenuScene = mainMenuScene;
	}
	
	/**
	 * 使能
	 */
	public void enable() {
		// Registered on each enable so that results of logins started from this layer's buttons
		// are delivered to its notify methods.
		UPLogin.getInstance().setListener(this);
		super.enable();
	}
	
	/**
	 * 登陆状态是否显示
	 * @return 延迟未结束时为true，结束时重置状态并返回false
	 */
	public boolean isLoginVisable() {
		boolean result;
		// Counts down once per call, and draw calls this once per draw while a result state is
		// shown. Starting from 60, calls 1 to 59 leave it at 59 down to 1 and return true, and
		// call 60 reaches 0, so the message is seen for 59 draws.
		loginDelay--;
		
		if (loginDelay <= 0) {
			// Reset to -1 so that draw falls into its default case and shows the buttons again,
			// and the delay is refilled for the next result.
			loginState = -1;
			loginDelay = 60;
			result = false;
		} else {
			result = true;
		}
		return result;
	}
	
	/**
	 * 更新逻辑
	 */
	public void update() {
		super.update();
		
		// Back only leads to the scene's exit when the pay confirmation UI is not enabled.
		if (payUI.isEnable() == false) {
			if (UPKeyManager.isKeyReleased(UPKey.DK_BACK)) {
				mainMenuScene.goExit();
				UPKeyManager.clearKey();
			}
		}
	}
	
	/**
	 * 绘制
	 * @param g 绘图对象
	 */
	public void draw(UPGraphics g) {
		int screenW = GEDirector.getInstance().getScreenWidth();
		int screenH = GEDirector.getInstance().getScreenHeight();
		
		//绘制背景
		mainMenuScene.mainMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_MAIN_MENU_TITLE001, 0.0F, 0.0F, 0);
		
		//绘制登陆窗口
		int loginViewWidth = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_BUY_WARNING_BOX);
		int loginViewHeight = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_BUY_WARNING_BOX);
		
		// The alert box size is read separately because the guest alert uses a different frame
		// from the login window.
		int alertWidth = Res.alwaysAnimation.getStaticWidth(AnimationConfig.FRAME_ID_ALWAYS_BOX_BACK);
		int alertHeight = Res.alwaysAnimation.getStaticHeight(AnimationConfig.FRAME_ID_ALWAYS_BOX_BACK);
		
		if (payUI.isEnable() == false) {
			if (loginState != STATE_GUEST_LOGIN_ALERT) {
				// Centred by halving the leftover screen space; in the guest alert state this
				// window is replaced by the alert's own box.
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_WARNING_BOX, (screenW - loginViewWidth) / 2, (screenH - loginViewHeight) / 2, 0);
			}
			
			// The starting value -1 and any other unlisted value go to the default case, which
			// draws the two buttons.
			switch (loginState) {
			case STATE_SUCCESS_LOGIN:
				// The countdown advances only here, so it pauses while the pay confirmation UI is
				// enabled.
				if (isLoginVisable()) {
					g.drawString("登陆成功", 0xFF0000, LOGIN_BUTTON_X, LOGIN_BUTTON_Y, 0);
				}
				break;
			case STATE_SUCCESS_LOGIN_GUEST:
				if (isLoginVisable()) {
					g.drawString("游客登陆成功", 0xFF0000, LOGIN_BUTTON_X, LOGIN_BUTTON_Y, 0);
				}
				break;
			case STATE_FAIL_CANCEL:
				if (isLoginVisable()) {
					g.drawString("登陆失败", 0xFF0000, LOGIN_BUTTON_X, LOGIN_BUTTON_Y, 0);
				}
				break;
			case STATE_FAIL_ERROR_CANCEL:
				if (isLoginVisable()) {
					g.drawString("取消登陆", 0xFF0000, LOGIN_BUTTON_X, LOGIN_BUTTON_Y, 0);
				}
				break;
			case STATE_GUEST_LOGIN_ALERT:
				Res.alwaysAnimation.drawStatic(g, AnimationConfig.FRAME_ID_ALWAYS_BOX_BACK, (screenW - alertWidth) / 2, (screenH - alertHeight) / 2, 0);
				
				// Alert text starts at x 90 (320 minus 230), with lines mostly 30 apart from y 220
				// down to 510.
				g.drawString("如果您想让游戏新手玩家，", 0xFF0000, 320 - 230, 220, 0);
				g.drawString("免去注册或登录时输入账号", 0xFF0000, 320 - 230, 250, 0);
				g.drawString("和密码操作，而快速体验游", 0xFF0000, 320 - 230, 280, 0);
				g.drawString("戏，您可以使用游客登录。", 0xFF0000, 320 - 230, 310, 0);
				g.drawString("游客登录只是系统为游客玩", 0xFF0000, 320 - 230, 340, 0);
				g.drawString("家预分配了一个UIN，您可", 0xFF0000, 320 - 230, 370, 0);
				g.drawString("以通过以这个UIN为标识来", 0xFF0000, 320 - 230, 400, 0);
				g.drawString("玩家需要购买道具、升到一", 0xFF0000, 320 - 230, 430, 0);
				g.drawString("定级别或者退出游戏时，再", 0xFF0000, 320 - 230, 450, 0);
				g.drawString("提醒玩家进行转正注册，成", 0xFF0000, 320 - 230, 480, 0);
				g.drawString("为91用户。", 0xFF0000, 320 - 230, 510, 0);
				
				// This label sits at y 560, matching the confirm area tested in touchUp.
				g.drawString("确定", 0xFF0000, LOGIN_BUTTON_X, 560, 0);
				break;
			default:
				//绘制登陆按钮
				g.drawString("登陆", 0xFF0000, LOGIN_BUTTON_X, LOGIN_BUTTON_Y, 0);
				
				//游客登陆按钮
				g.drawString("游客登陆", 0xFF0000, GUEST_LOGIN_BUTTON_X, GUEST_LOGIN_BUTTON_Y, 0);
				break;
			}
		}
	}

	public boolean touchDown(UPTouchEvent event) {
		return false;
	}

	public boolean touchMove(UPTouchEvent event) {
		return false;
	}

	public boolean touchUp(UPTouchEvent event) {
		boolean result = true;
		
		if (payUI.isEnable() == false) {
			UPPoint point;
			point = event.getPointAt(0);
			
			UPLogin login = UPLogin.getInstance();
			// Each hit area is 120 by 64, anchored at the label's drawing position. The account
			// area is tested first and stays active even while the guest alert is shown.
			if (Geometry2D.isPointInRect(point.getX(), point.getY(), LOGIN_BUTTON_X, LOGIN_BUTTON_Y, 120, 64)) {
				login.login(LOGIN_TYPE_ACCOUNT);
			} else if (Geometry2D.isPointInRect(point.getX(), point.getY(), GUEST_LOGIN_BUTTON_X, GUEST_LOGIN_BUTTON_Y, 120, 64)) {
				//先显示游客登录提示，确认后再登录
				loginState = STATE_GUEST_LOGIN_ALERT;
			} else if (loginState == STATE_GUEST_LOGIN_ALERT && Geometry2D.isPointInRect(point.getX(), point.getY(), LOGIN_BUTTON_X, 560, 120, 64)) {
				// The guest button only opens the alert. The guest login itself starts from the
				// alert's confirm area at y 560.
				login.login(LOGIN_TYPE_GUEST);
			} else {
				// No area matched, so the touch is reported as not handled.
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}

	public void loginSuccessNotify(int successCode) {
		// Code 100 is taken as account success and 101 as guest success; any other code changes
		// nothing.
		if (successCode == 100) {
			mainMenuScene.goMainMenuLayer();
			loginState = STATE_SUCCESS_LOGIN;
		} else if (successCode == 101) {
			mainMenuScene.goMainMenuLayer();
			// The guest flag is stored in the shared game data only on the guest path.
			STGGameData.getInstance().setGuestLogin(true);
			loginState = STATE_SUCCESS_LOGIN_GUEST;
		}
	}

	public void loginFailNotify(int failCode) {
		// Code 4 maps to the cancel message and 2 to the failure message. Other codes leave
		// loginState as it was, so a pending guest alert or the buttons remain.
		if (failCode == 4) {
			loginState = STATE_FAIL_ERROR_CANCEL;
		} else if (failCode == 2) {
			loginState = STATE_FAIL_CANCEL;
		}
	}
}
