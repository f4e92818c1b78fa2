/*
 * Lazily created singleton that maps sound paths to ids and types, caches UPSound objects by id,
 * and keeps an on/off flag for each sound type. Paths must first be registered with putPathCastId.
 * createSound then resolves a path or id to a cached sound. play, stop and pause act only when the
 * sound's type flag is on. update must be called regularly, since it drives the replay delay of
 * every cached sound.
 */
package com.mivario.ge.midwayeagle.uniteplatform.sound;

import com.mivario.ge.midwayeagle.uniteplatform.UPDebugTools;

import java.util.Enumeration;
import java.util.Hashtable;

public class UPSoundManager {
    private static UPSoundManager soundManager = null;
    private Hashtable<String, UPSoundInfo> pathCastId;
    private Hashtable<Integer, UPSound> sounds = null;
    /**
     * Indexed by UPSound.SOUND_TYPE_SHORT and SOUND_TYPE_LONG. A false entry blocks play, stop and
     * pause for sounds of that type.
     */
    private boolean isPlaying[] = null;
    private final static String SOUND_TYPE_SHORT = "short";
    private final static String SOUND_TYPE_LONG = "long";

    private UPSoundManager() {
        pathCastId = new Hashtable<String, UPSoundInfo>();
        sounds = new Hashtable<Integer, UPSound>();
        isPlaying = new boolean[UPSound.SOUND_TYPE_COUNT];
        for (int i = 0; i < UPSound.SOUND_TYPE_COUNT; i++) {
            // Both types start enabled.
            isPlaying[i] = true;
        }
    }

    public static UPSoundManager getInstance() {
        if (soundManager == null) {
            soundManager = new UPSoundManager();
        }
        return soundManager;
    }

    /**
     * Only cached sounds are ticked. Sounds created with is_ignore true are not in the table, so
     * their delay is never decremented here.
     */
    public void update() {
        Enumeration<Integer> e = sounds.keys();
        while (e.hasMoreElements()) {
            int soundId = e.nextElement();
            UPSound sound = sounds.get(soundId);
            sound.update();
        }
    }

    public Hashtable<String, UPSoundInfo> getPathCastId() {
        return pathCastId;
    }

    /**
     * A type string other than "short" or "long" is logged but still stored, with type -1. A later
     * createSound(path) then passes -1 on, which logs and returns null. A null path is logged and
     * then makes Hashtable.put throw NullPointerException.
     */
    public void putPathCastId(String path, int id, String type) {
        if (path == null) {
            UPDebugTools.logError("putPathCastId!");
        }
        int soundType = -1;
        if (SOUND_TYPE_SHORT.equals(type)) {
            soundType = UPSound.SOUND_TYPE_SHORT;
        } else if (SOUND_TYPE_LONG.equals(type)) {
            soundType = UPSound.SOUND_TYPE_LONG;
        }
        if (soundType == -1) {
            UPDebugTools.logError("putPathCastId!");
        }
        pathCastId.put(path, new UPSoundInfo(id, soundType));
    }

    /**
     * -1 serves as the "not registered" result, so a path registered with id -1 looks missing to
     * callers.
     */
    public int getSoundResId(String path) {
        UPSoundInfo soundInfo = pathCastId.get(path);
        if (soundInfo == null) {
            return -1;
        } else {
            Integer id = soundInfo.id;
            if (id == null) {
                UPDebugTools.logError("getSoundResId!");
            }
            return id;
        }
    }

    /**
     * Uses the type stored at registration and caches the result. An empty or unregistered path
     * gives null.
     */
    public UPSound createSound(String path) {
        if (path == null || "".equals(path)) {
            return null;
        }
        UPSound sound = null;
        UPSoundInfo soundInfo = pathCastId.get(path);
        if (soundInfo != null) {
            sound = createSound(soundInfo.id, soundInfo.type, false);
        }
        return sound;
    }

    /**
     * The type argument decides the sound type, not the type registered for the path. A path that
     * was never registered gives null.
     */
    public UPSound createSound(String path, int type, boolean is_ignore) {
        int id = getSoundResId(path);
        if (id == -1) {
            return null;
        }
        return createSound(id, type, is_ignore);
    }

    /**
     * Sounds are cached by id, so the type from the first creation wins. If id 7 is first created
     * as short, a later request for id 7 as long returns that same short sound.
     */
    public UPSound createSound(int id, int type, boolean is_ignore) {
        UPSound sound;
        if (type != UPSound.SOUND_TYPE_LONG && type != UPSound.SOUND_TYPE_SHORT) {
            sound = null;
            UPDebugTools.logError("Don't have this sound type,Can't create sound!!!!!");
        } else {
            if (!is_ignore) {
                sound = sounds.get(id);
                if (sound == null) {
                    sound = UPSound.createSound(id, type);
                    sounds.put(id, sound);
                }
            } else {
                //能够重用的不能被记录在缓冲器里
                sound = UPSound.createSound(id, type);
            }
        }
        return sound;
    }

    /**
     * Stopping happens before the flag is cleared, because stopAll(type) returns early once the
     * flag is already false.
     */
    public void setPlaying(int type, boolean isPlaying) {

        if (!isTypeValid(type)) {
            return;
        }
        if (!isPlaying) {
            stopAll(type);
        }
        this.isPlaying[type] = isPlaying;
    }

    public boolean isPlaying(int type) {
        if (!isTypeValid(type)) {
            return false;
        }
        return isPlaying[type];
    }

    /**
     * Does nothing when the type is invalid or already disabled.
     */
    public void stopAll(int type) {

        if (!isTypeValid(type)) {
            return;
        }
        if (!isPlaying[type]) {
            return;
        }
        Enumeration<Integer> e = sounds.keys();
        while (e.hasMoreElements()) {
            int soundId = e.nextElement();
            UPSound sound = sounds.get(soundId);
            if (type == sound.getType()) {
                sound.stop();
            }
        }

    }

    /**
     * Stops only cached sounds whose type is enabled. The index is always 0 or 1, because
     * createSound refuses other types.
     */
    public void stopAll() {

        Enumeration<Integer> e = sounds.keys();
        while (e.hasMoreElements()) {
            int soundId = e.nextElement();
            UPSound sound = sounds.get(soundId);
            if (isPlaying[sound.getType()]) {
                sound.stop();
            }
        }

    }

    /**
     * After clearing, play, stop and pause by id return false until the sound is created again.
     */
    public void freeAll() {
        Enumeration<Integer> e = sounds.keys();
        while (e.hasMoreElements()) {
            int soundId = e.nextElement();
            UPSound sound = sounds.get(soundId);

            sound.release();
        }
        sounds.clear();
    }

    private UPSound find(int id) {
        return sounds.get(id);
    }

    public void setVolumeUp(){
        UPSound.setVolumeUp();
    }
    public void setVolumeDown(){
        UPSound.setVolumeDown();
    }

    /**
     * A loop of 0 returns false without looking up the sound. Otherwise this returns true only for
     * a cached sound whose type is enabled. isPlayEnable is not consulted, so the short-sound
     * delay does not apply here.
     */
    public boolean play(int id, int loop) {
        if (loop == 0) {
            return false;
        }
        boolean result = false;
        UPSound sound = find(id);
        if (sound != null) {
            int soundType = sound.getType();
            if (isPlaying[soundType]) {
                sound.setLoop(loop);
                sound.play();
                result = true;
            }
        }

        return result;
    }

    /**
     * Same rules as play by id, but it accepts any UPSound, including uncached ones created with
     * is_ignore.
     */
    public boolean play(UPSound sound, int loop) {
        if (loop == 0) {
            return false;
        }
        boolean result = false;
        if (sound != null) {
            int soundType = sound.getType();
            if (isPlaying[soundType]) {
                sound.setLoop(loop);
                sound.play();
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns false both for an unknown id and for a cached sound whose type is disabled.
     */
    public boolean stop(int id) {
        boolean result = false;
        UPSound sound = find(id);
        if (sound != null) {
            if (isPlaying[sound.getType()]) {
                sound.stop();
                result = true;
            }
        }
        return result;
    }

    /**
     * Same rules as stop: a disabled type or unknown id returns false and leaves the sound alone.
     */
    public boolean pause(int id) {
        boolean result = false;
        UPSound sound = find(id);
        if (sound != null) {
            if (isPlaying[sound.getType()]) {
                sound.pause();
                result = true;
            }
        }
        return result;
    }

    /**
     * Only 0 and 1 are valid. For example, 2 or -1 logs a warning and returns false.
     */
    private boolean isTypeValid(int type) {
        boolean result = false;
        if (type < 0 || type >= UPSound.SOUND_TYPE_COUNT) {

            UPDebugTools.logWarn("Don't have this type!!!");
            return false;
        } else {
            result = true;
        }

        return result;
    }

}
