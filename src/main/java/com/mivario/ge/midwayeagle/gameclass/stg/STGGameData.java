/*
 * Single shared store for the shooter's player progress: speed, HP, shields, lives, gold, missile
 * energy, unlocked level and which pre-level stories have played. The constructor seeds defaults,
 * taking HP from the hero airplane data in STGData, and creates the UPFile used by saveData and
 * readData. Those two methods write and read the same fields in the same order, so any change to
 * one must be mirrored in the other. nextLevel advances the level being played and, when the
 * player is at the frontier, the highest unlocked level.
 */
package com.mivario.ge.midwayeagle.gameclass.stg;

import com.mivario.ge.midwayeagle.gameclass.stg.achievement.STGAchievement;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.airplane.hero.STGAirplaneHeroData;
import com.mivario.ge.midwayeagle.uniteplatform.UPFile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class STGGameData {
    private int speed;                      
    private int hp;                         
    /**
     * 护盾数量
     */
    private int bombValue = 0;
    private int life;                       
    private int score;
    private int goldCount;                  
    private int missileAttack;

    /**
     * 是否解锁核弹、超级计时炸弹
     */
    private boolean isWeaponLimit;
    
    /**
     * 记录每一个关卡前的动画是否已经播放过了    0 ,没有     1表示播放过了
     */
    private int[] levelStory;
    
    /**
     * Sets the length of levelStory, which also fixes how many story flags are saved and read.
     */
    private static final int MAX_LEVEL = 5;
    
    /**
     * 控制是否第一次进游戏,过自动剧情
     */
    private boolean isFirstIn;
    
    /**
     * 记录当前通到第几关
     */
    private int level;
    
    /**
     * 记录当前进入第几关
     */
    private int currentLevel;
    
    private boolean isStart;
    private boolean isPass;
    private boolean isLogin;
    private boolean isGuestLogin;
    
    /**
     * 购买解锁
     */
    private boolean isBuyUnlock ;
    
    /**
     * 个商品价格
     */
    private int[] goodsPrice;                    
    
    private static STGGameData instance = null;
    /**
     * Storage name under which both saveData and readData open the save file.
     */
    private static final String FILE_NAME = "me2014";
    
    private UPFile file;
    
    /**
     * Read once at construction; only its HP is used as the starting value.
     */
    STGAirplaneHeroData data ;
    
	private STGGameData(){
		data = STGData.getInstance().getAirplaneHeroData();
		speed = 20;
		hp = data.getHp();
		score = 0;
		missileAttack = 25;
		
		//控制是否第一次进游戏,过自动剧情
		isFirstIn = true;
		
		// Prices are indexed by the item type passed to consumeGold and getGoodPrice, so valid
		// types are 0 to 8.
		goodsPrice = new int[]{50,500,50,150,50,200,100,200,500};
		levelStory = new int[MAX_LEVEL];
		
		isBuyUnlock = false;
		
		file = UPFile.createFile();
	}
	public static STGGameData getInstance(){
		if(instance == null){
			instance = new STGGameData();
		}
		return instance;
	}
	public int getSpeed() {
		return speed;
	}
	public void setSpeed(int speed) {
		// Adds a delta instead of assigning: from the default 20, two calls with 10 reach 40,
		// where isMaxSpeed becomes true.
		this.speed += speed;
	}
	
	//判断是否是最大速度
	public boolean isMaxSpeed(){
		return speed >= 40;
	}
	
	public int getHp() {
		return hp;
	}
	public void setHp(){
		// Raises HP by 20 percent, truncated toward zero: 100 becomes 120, and 7 becomes 8 because
		// 8.4 is cut to 8.
		hp = (int)(hp+hp*0.2);
	}
	public int getBombValue() {
		return bombValue;
	}
	public void setBombValue(int bombValue) {
		this.bombValue = bombValue;
	}
	
	public void addBombValue(int bombValue){
		this.bombValue+=bombValue;
	}
	
	public void releaseBomb(){
		bombValue --;
	}
	public int getLife() {
		return life;
	}
	public void setLife(int life) {
		this.life = life;
	}
	public void addLife(int life){
		this.life+=life;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	
	public boolean isBuyUnlock() {
		return isBuyUnlock;
	}
	public void setBuyUnlock(boolean isBuyUnlock) {
		this.isBuyUnlock = isBuyUnlock;
	}
	public int getGoldCount() {
		return goldCount;
	}
	public void addGoldCount(int goldCount) {
		this.goldCount += goldCount;
	}
	
	public void consumeGold(int type){
		// Deducts the item's price and records the same amount with the achievement tracker; for
		// example, type 1 takes 500 gold.
		goldCount -= goodsPrice[type];
		
		//统计玩家消费金额
		STGAchievement.getInstance().addShopingMoney(goodsPrice[type]);
	}
	
	public int getGoodPrice(int index){
		return goodsPrice[index];
	}
    
    
	public boolean isWeaponLimit() {
		return isWeaponLimit;
	}
	public void setWeaponLimit(boolean isWeaponLimit) {
		this.isWeaponLimit = isWeaponLimit;
	}
	public int getMissileAttack() {
		return missileAttack;
	}
	public void setMissileAttack(int missileAttack) {
		// Also adds a delta: from the default 25, two calls with 20 reach 65, where
		// isMissileAttack reports full energy.
		this.missileAttack += missileAttack;
	}
	
	//判断是否是满能量
	public boolean isMissileAttack(){
		return missileAttack >= 65;
	}
	
	public void setStroyShowOver(int level){
		// The level must lie between 0 and MAX_LEVEL minus 1, because it indexes levelStory
		// directly.
		levelStory[level] = 1;
	}
	
	public int[] getLevelStory(){
		// Returns the live array, so a caller that writes to it changes what saveData stores.
		return levelStory;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	
	
	public int getCurrentLevel() {
		return currentLevel;
	}
	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}
	public boolean isFirstIn() {
		return isFirstIn;
	}
	public void setFirstIn(boolean isFirstIn) {
		this.isFirstIn = isFirstIn;
	}
	
	
	public boolean isStart() {
		return isStart;
	}
	public void setStart(boolean isStart) {
		this.isStart = isStart;
	}
	public boolean isPass() {
		return isPass;
	}
	public void setPass(boolean isPass) {
		this.isPass = isPass;
	}
	public boolean isLogin() {
		return isLogin;
	}
	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}
	
	
	public boolean isGuestLogin() {
		return isGuestLogin;
	}
	public void setGuestLogin(boolean isGuestLogin) {
		this.isGuestLogin = isGuestLogin;
	}
	public boolean nextLevel(){
		STGData data = STGData.getInstance();
		
		// When STGData reports currentLevel+1 as the last level, both levels stay unchanged and
		// false is returned.
		if(data.isLastLevel(currentLevel+1)){
			
			return false;
		}else{
			// The unlocked level rises only when the player has just played the highest unlocked
			// one. For example, with level 2 and currentLevel 2, both become 3. Replaying level 1
			// with level 3 unlocked moves only currentLevel, to 2.
			if(!data.isLastLevel(level+1) && level == currentLevel){
				setLevel(level+1);
			}
			setCurrentLevel(currentLevel+1);
			return true;
		}
		
	}
	
	public boolean saveData(){
		
		// openWrite may return null, and the file is closed on that path and after writing alike.
		DataOutputStream dos = file.openWrite(FILE_NAME);
		
		if(dos != null){
			try {
				
				// The write order defines the file layout; score, currentLevel, isFirstIn and the
				// login and progress flags are not saved.
				dos.writeInt(speed);
				dos.writeInt(hp);
				dos.writeInt(bombValue);
				dos.writeInt(level);
				dos.writeInt(life);
				dos.writeInt(goldCount);
				dos.writeInt(missileAttack);
				dos.writeBoolean(isWeaponLimit);
				dos.writeBoolean(isBuyUnlock);
				for(int i = 0;i<levelStory.length;i++)
					dos.writeInt(levelStory[i]);
				
				// The finally block still closes the file after this return.
				return true;
			} catch (Exception e) {
				
				e.printStackTrace();
			}finally{
				file.close();
			}
		}else{
			file.close();
		}
		return false;
	}
	
	public boolean readData(){
		// Fields are overwritten in file order, so a read that fails partway leaves the earlier
		// fields already replaced while returning false.
		DataInputStream dis = file.openRead(FILE_NAME);
		if(dis != null){
			try {
				
				speed= dis.readInt();
				hp= dis.readInt();
				bombValue= dis.readInt();
				level= dis.readInt();
				life= dis.readInt();
				goldCount= dis.readInt();
				missileAttack= dis.readInt();
				isWeaponLimit= dis.readBoolean();
				isBuyUnlock= dis.readBoolean();
				for(int i = 0;i<levelStory.length;i++)
					levelStory[i] = dis.readInt();
					
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				file.close();
			}
		}else{
			file.close();
		}
		return false;
		
	}
}
