/*
 * Frame animation loaded once from an XML file and only read afterwards: the constructor sorts the
 * root's child nodes into modules, frames and actions, turns each into short arrays, and
 * precomputes every frame's bounds. Drawing works bottom up: drawFrame places each module of a
 * frame, and drawModuleRegion copies that module's rectangle from the single shared image. Ids
 * carry a kind in the top hex digit, which index strips off, while the frame numbers stored inside
 * actions are plain indexes.
 */
package com.mivario.ge.midwayeagle.gameengine.gm.frameanimation;

import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.UPImageManager;
import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;
import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLParser;

import java.util.Vector;

import toolset.java.DataTools;

/**
 * 帧动画: modules (rects of one image), frames (modules placed, boxes) and named actions (frames
 * with durations), read from /animation/NAME.xml. Ids are 0xA000000 + i for module i,
 * 0xB000000 + i for frame i and 0xC000000 + i for action i.
 */
public class GMAnimation {

	/**
	 * Anchor bits: HCENTER wins over RIGHT and VCENTER over BOTTOM; LEFT and TOP need no handling
	 * because the position is already the top-left corner.
	 */
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;

	/**
	 * Compared with id >>> 24, the top hex digit of an id.
	 */
	private static final int ID_MODULE = 0xA;
	private static final int ID_FRAME = 0xB;

	private String imagePath;

	// 模块: x, y, w, h
	private short[][] modules;

	// 帧内模块: module, x, y, flip(0/1)
	private short[][][] frameModules;

	// 帧内碰撞框: type, x, y, w, h
	private short[][][] frameBoxes;

	// 帧外框: minX, minY, w, h
	private short[][] frameBounds;

	private String[] actionNames;

	// 动作: frame, duration, frame, duration ...
	private short[][] actions;

	public GMAnimation(String name) {
		UPXMLNode root = UPXMLParser.create("/animation/" + name + ".xml").getRootElement();
		imagePath = root.attributeValue("image");
		Vector<UPXMLNode> nodes = root.getSubNodes();
		Vector<short[]> moduleList = new Vector<short[]>();
		Vector<UPXMLNode> frameList = new Vector<UPXMLNode>();
		Vector<UPXMLNode> actionList = new Vector<UPXMLNode>();
		for (int i = 0; i < nodes.size(); i++) {
			UPXMLNode node = nodes.elementAt(i);
			if ("module".equals(node.getName())) {
				moduleList.addElement(readShorts(node, "x", "y", "w", "h"));
			} else if ("frame".equals(node.getName())) {
				frameList.addElement(node);
			} else if ("action".equals(node.getName())) {
				actionList.addElement(node);
			}
		}
		// Frames are parsed only after all modules are collected, so computeBounds can look up any
		// module, whatever order the file lists them in.
		modules = new short[moduleList.size()][];
		moduleList.copyInto(modules);

		int frameCount = frameList.size();
		frameModules = new short[frameCount][][];
		frameBoxes = new short[frameCount][][];
		frameBounds = new short[frameCount][];
		for (int i = 0; i < frameCount; i++) {
			Vector<short[]> placed = new Vector<short[]>();
			Vector<short[]> boxes = new Vector<short[]>();
			Vector<UPXMLNode> subNodes = frameList.elementAt(i).getSubNodes();
			for (int j = 0; j < subNodes.size(); j++) {
				UPXMLNode node = subNodes.elementAt(j);
				if ("fmodule".equals(node.getName())) {
					short[] fm = readShorts(node, "module", "x", "y", null);
					// readShorts left the fourth slot 0; it is overwritten here with the flip
					// flag.
					fm[3] = (short) (DataTools.string2Boolean(node.attributeValue("flip")) ? 1 : 0);
					placed.addElement(fm);
				} else if ("box".equals(node.getName())) {
					short[] box = new short[5];
					// A box row is the type followed by x, y, w, h; getFrameBox matches on the
					// type in slot 0.
					box[0] = (short) DataTools.string2int(node.attributeValue("type"));
					System.arraycopy(readShorts(node, "x", "y", "w", "h"), 0, box, 1, 4);
					boxes.addElement(box);
				}
			}
			frameModules[i] = new short[placed.size()][];
			placed.copyInto(frameModules[i]);
			frameBoxes[i] = new short[boxes.size()][];
			boxes.copyInto(frameBoxes[i]);
			frameBounds[i] = computeBounds(frameModules[i]);
		}

		int actionCount = actionList.size();
		actionNames = new String[actionCount];
		actions = new short[actionCount][];
		for (int i = 0; i < actionCount; i++) {
			UPXMLNode node = actionList.elementAt(i);
			actionNames[i] = node.attributeValue("name");
			Vector<UPXMLNode> subNodes = node.getSubNodes();
			// Every child of an action is read as one step, whatever its name; its frame is a
			// plain frame index, not a frame id.
			actions[i] = new short[subNodes.size() * 2];
			for (int j = 0; j < subNodes.size(); j++) {
				UPXMLNode aframe = subNodes.elementAt(j);
				actions[i][j * 2] = (short) DataTools.string2int(aframe.attributeValue("frame"));
				actions[i][j * 2 + 1] = (short) DataTools.string2int(aframe.attributeValue("duration"));
			}
		}
	}

	/**
	 * A null d leaves a 0 fourth slot for the caller to fill; every value is narrowed to short.
	 */
	private static short[] readShorts(UPXMLNode node, String a, String b, String c, String d) {
		return new short[] { (short) DataTools.string2int(node.attributeValue(a)),
				(short) DataTools.string2int(node.attributeValue(b)),
				(short) DataTools.string2int(node.attributeValue(c)),
				d == null ? 0 : (short) DataTools.string2int(node.attributeValue(d)) };
	}

	private short[] computeBounds(short[][] placed) {
		// A frame with no modules gets all-zero bounds.
		if (placed.length == 0) {
			return new short[4];
		}
		int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
		for (int i = 0; i < placed.length; i++) {
			short[] module = modules[placed[i][0]];
			minX = Math.min(minX, placed[i][1]);
			minY = Math.min(minY, placed[i][2]);
			// Example: a 10-wide module at x -5 and a 4-wide one at x 3 give minX -5, maxX 7 and
			// width 12.
			maxX = Math.max(maxX, placed[i][1] + module[2]);
			maxY = Math.max(maxY, placed[i][2] + module[3]);
		}
		return new short[] { (short) minX, (short) minY, (short) (maxX - minX), (short) (maxY - minY) };
	}

	private static int index(int id) {
		// Keeps the low 24 bits: 0xC000003 gives action 3.
		return id & 0xFFFFFF;
	}

	private static float anchorX(float x, int w, int anchor) {
		if ((anchor & HCENTER) != 0) {
			// Half width rounds down: w 31 at x 100 gives 85.
			return x - (w >> 1);
		} else if ((anchor & RIGHT) != 0) {
			return x - w;
		}
		return x;
	}

	private static float anchorY(float y, int h, int anchor) {
		if ((anchor & VCENTER) != 0) {
			return y - (h >> 1);
		} else if ((anchor & BOTTOM) != 0) {
			return y - h;
		}
		return y;
	}

	/**
	 * Draws one module with its anchored point at x, y.
	 */
	public void drawStaticModule(UPGraphics g, int moduleId, float x, float y, int anchor) {
		short[] module = modules[index(moduleId)];
		// Draws the whole module, never flipped.
		drawModuleRegion(g, index(moduleId), 0, module[2], anchorX(x, module[2], anchor),
				anchorY(y, module[3], anchor), false);
	}

	/**
	 * Draws a module or a frame (the id's top hex digit tells which); a frame's origin is its
	 * anchored point.
	 */
	public void drawStatic(UPGraphics g, int id, float x, float y, int anchor) {
		if ((id >>> 24) == ID_FRAME) {
			short[] bounds = frameBounds[index(id)];
			// The anchor uses the frame's bounds width and height, not its minX or minY.
			drawFrame(g, index(id), anchorX(x, bounds[2], anchor), anchorY(y, bounds[3], anchor), false);
		} else {
			drawStaticModule(g, id, x, y, anchor);
		}
	}

	public int getStaticWidth(int id) {
		// Any id whose top digit is not the module kind is treated as a frame.
		return (id >>> 24) == ID_MODULE ? modules[index(id)][2] : frameBounds[index(id)][2];
	}

	public int getStaticHeight(int id) {
		return (id >>> 24) == ID_MODULE ? modules[index(id)][3] : frameBounds[index(id)][3];
	}

	/**
	 * Draws the horizontal part [sx, sx + sw) of a module with its top-left at x, y.
	 */
	public void drawModuleRegion(UPGraphics g, int moduleIndex, int sx, int sw, float x, float y, boolean flipX) {
		short[] module = modules[moduleIndex];
		// The image is looked up by its path on every draw.
		int image = UPImageManager.getInstance().getImage(imagePath);
		g.drawImage(image, module[0] + sx, module[1], sw, module[3], x, y, flipX);
	}

	/**
	 * Draws a frame with its origin at x, y; flipped frames are mirrored about the origin.
	 */
	public void drawFrame(UPGraphics g, int frameIndex, float x, float y, boolean flipX) {
		short[][] placed = frameModules[frameIndex];
		for (int i = 0; i < placed.length; i++) {
			short[] fm = placed[i];
			int w = modules[fm[0]][2];
			// When flipped, the module mirrors about the origin: fm x 4 and w 10 draw from x - 14.
			// The module's own flip flag and the frame flip cancel out when both are set.
			float mx = flipX ? x - fm[1] - w : x + fm[1];
			drawModuleRegion(g, fm[0], 0, w, mx, y + fm[2], flipX != (fm[3] == 1));
		}
	}

	/**
	 * Box i of the given type in a frame, {x, y, w, h} from the frame origin; null if none.
	 */
	public short[] getFrameBox(int frameIndex, int type, int index, boolean flipX) {
		short[][] boxes = frameBoxes[frameIndex];
		for (int i = 0; i < boxes.length; i++) {
			// index counts down only on boxes of the wanted type, because && skips the decrement
			// otherwise: types 1, 0, 0 with type 0 and index 1 return the third box.
			if (boxes[i][0] == type && index-- == 0) {
				// Mirrors the span: x 2 and w 8 cover 2..10 and flip to -10..-2.
				short bx = flipX ? (short) (-boxes[i][1] - boxes[i][3]) : boxes[i][1];
				return new short[] { bx, boxes[i][2], boxes[i][3], boxes[i][4] };
			}
		}
		return null;
	}

	/**
	 * An action's id by its name, -1 if there is none.
	 */
	public int getActionId(String name) {
		for (int i = 0; i < actionNames.length; i++) {
			// For duplicate names, the first match wins.
			if (actionNames[i].equals(name)) {
				return 0xC000000 + i;
			}
		}
		return -1;
	}

	public int getActionFrameCount(int actionId) {
		int i = index(actionId);
		// -1, or any id past the action list, has no frames; this is what keeps playAnimation from
		// starting an unknown action.
		return actionId == -1 || i >= actions.length ? 0 : actions[i].length / 2;
	}

	public int getActionFrame(int actionId, int step) {
		return actions[index(actionId)][step * 2];
	}

	public int getActionFrameDuration(int actionId, int step) {
		return actions[index(actionId)][step * 2 + 1];
	}
}
