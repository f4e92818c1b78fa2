/*
 * Keeps one shared registry of form scenes, where each GEScene's layer 0 is a GMForm, and tracks
 * which scene is running and which is a popup. addControl(String) finds or creates a scene by form
 * ID, makes it visible and sets popupScene from the form's type. runWithName then either switches
 * to that scene through runWithScene or, for a popup, freezes the running scene's first layer and
 * starts the popup over it. internalUpdate and internalDraw run each frame: the running scene
 * updates before the enabled forms, and drawing stacks background forms, then the running scene,
 * then the popup. Every method casts layer 0 to GMForm, so each scene in forms must be built that
 * way.
 */
package com.mivario.ge.midwayeagle.gameclass;

import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.gameengine.GEScene;
import com.mivario.ge.midwayeagle.gameengine.gm.ui.GMForm;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;

import java.util.Vector;

public class MainWindow {

	/**
	 * Created lazily by getInstance; release and exit both clear it, so the next getInstance
	 * builds a new window with an empty form list.
	 */
	private static MainWindow instance = null;
	
	public GEScene entryScene = null;	
	public GEScene popupScene = null;
	public GEScene runningScene = null;
	
	/**
	 * List order is the order in which background forms are drawn and updated, so forms added
	 * later are drawn over earlier ones.
	 */
	protected Vector<GEScene> forms = new Vector<GEScene>();
	
	public static MainWindow getInstance(){
		if(instance == null){
			instance = new MainWindow();
		}
		return instance;
	}
	
	public static void release(){
		instance = null;
	}
		
	/**
	 * runningScene must be set here, since it is freed without a null check.
	 */
	public void releaseRunScene(){	
		runningScene.free();
		runningScene = null;
	}
	
	/**
	 * Runs with name.
	 */
	public void runWithName(String scene){
		// addControl sets popupScene as a side effect, so the branch below depends on the type of
		// the form just added.
		GEScene form = addControl(scene);
		if(popupScene == null){
			runWithScene(form);
			((GMForm)form.getLayer(0)).show();
		}else{
			// The scene underneath stays as runningScene but its first layer stops updating;
			// runWithScene turns updating back on for whichever scene it runs next.
			runningScene.getLayer(0).setUpdate(false);
			popupScene.internalInit();//UIFormPopup用
			GEDirector.getInstance().isNewScene = true;
		}
	}
	
	public void runWithScene(GEScene scene){
		synchronized (this) {			
			//UIFormPopup runWithScene用
			popupScene = null;
			// Clearing popupScene first means a popup passed in here becomes an ordinary running
			// scene.
			GELayer mLayer = scene.getLayer(0);
			if(mLayer != null){
				mLayer.setUpdate(true);
			}
			
			GEDirector.getInstance().clearShake();
			
			// The old form is hidden only when it is a different scene that is registered in
			// forms, so scenes such as one set directly as entryScene are not cast and hidden.
			if(runningScene != null && runningScene != scene){
				int index = forms.indexOf(runningScene); 
				if(index >= 0 && index < forms.size()){
					((GMForm)runningScene.getLayer(0)).hide();
				}
			}
			runningScene = scene;
			runningScene.setVisable(true);
			runningScene.internalInit();
			GEDirector.getInstance().isNewScene = true;
		}
	}
	public void entryGameScene(){
		// entryScene must already be set; all registered forms are hidden after it starts, so no
		// menu form stays visible over the game.
		runWithScene(entryScene);
		closeControlAll();
	}
	
	public void hideNotify(){
		if(runningScene != null){
			if(popupScene == null){
				runningScene.hideNotify();
			}else{
				popupScene.hideNotify();
			}
		}
	}
	
	public void showNotify(){
		if(runningScene != null){
			if(popupScene == null){
				runningScene.showNotify();
			}else{
				popupScene.showNotify();
			}
		}
	}
	
	public void internalUpdate(){
		// Unlike internalDraw, this assumes a running scene exists.
		runningScene.internalUpdate();
		/** form update */
		update();
	}
	
	public void internalDraw(UPGraphics g){
		for (int i = 0 ; i < forms.size() ; i++) {
			GEScene  control = forms.get(i);
			GMForm aForm = (GMForm)control.getLayer(0);
			// The running scene and the popup are skipped here so that each is drawn once, last
			// and on top.
			if(aForm.isVisable() && control != runningScene && control != popupScene){
				aForm.draw(g);
			}
		}
		if(runningScene != null){
			runningScene.internalDraw(g);
		}
		if(popupScene != null){
			popupScene.internalDraw(g);
		}
	}
	
	/**
	 * Close control all.
	 */
	public void closeControlAll() {
		for (int i = 0 ; i < forms.size() ; i++) {
			GEScene  control_Scene = forms.get(i);	
			GMForm control = (GMForm)control_Scene.getLayer(0);	
			control.setVisable(false);
		}
	}
	
	/**
	 * Adds the control.
	 */
	public GEScene addControl(String name) {
		GEScene control = getControl(name);
		if(control == null){
			control = newControl(name);
			forms.add(control);
		}
		control.enable();
		control.setVisable(true);
		GMForm form = (GMForm)control.getLayer(0);
		form.setVisable(true);
		// The form's type string decides the popup: any other type clears popupScene, so only one
		// popup is tracked at a time.
		if(form.FormType.equals("UIFormPopup")){
			popupScene = control;
		}else{
			popupScene = null;
		}
		// A full-screen form hides the scene beneath it, which is then neither drawn nor shown by
		// internalDraw.
		if(form.FormType.equals("UIFormFull") && runningScene != null){
			runningScene.setVisable(false);
		}
		return control;
	}
	
	public GEScene newControl(String name) {		
		GEScene control = new GEScene();		
		GMForm  form = new GMForm(name);
		control.addLayer(form);		
		return control;
	}
	
	public boolean addControl(GEScene control) {
		boolean added = true;
		// Returns false and adds nothing when the same scene is already registered.
		if(forms.contains(control)){	
			added = false;
		}else{
			forms.add(control);	
		}
		return added;
	}
	
	public GEScene getControl(String name) {
		
		for (int i = 0 ; i < forms.size() ; i++) {
			GEScene  control = forms.get(i);
			GMForm aForm = (GMForm)control.getLayer(0);
			// The first form whose ID matches wins, so IDs are expected to be unique within forms.
			if(aForm.ID.equals(name)){
				return control;
			}			
		}
		return null;
	}
	
	public void removeControl(GMForm aForm) {		
		// forms holds scenes, so the scene whose form is aForm is removed.
		for (int i = 0 ; i < forms.size() ; i++) {
			if(forms.get(i).getLayer(0) == aForm){
				forms.remove(i);
				break;
			}
		}
	}
	
	public void update(){		
		for (int i = 0; i < forms.size(); i++) {
			GMForm form = (GMForm)forms.get(i).getLayer(0);
			if(form.isEnable() && form.isUpdate()){					
				form.update();
			}
		}
	}
	
	public void free(){
		// Each scene is freed, but the list keeps its entries.
		for (int i = 0; i < forms.size(); i++) {
			GEScene control = forms.get(i);
			control.free();
		}
	}
	public static void exit(){
		instance = null;
	}
}
