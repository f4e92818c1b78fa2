package com.mivario.ge.application.stg.mainmenu;

/**
 * 主菜单图片资源
 */
public class STGMainMenuImageRes {
}
