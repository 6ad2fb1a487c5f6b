/*
 * Base for level objects that join a sprite, an optional Box2D body with its PhysicsConnector, a
 * sound and an optional burst-effect view. An object gets context and resources, is attached to a
 * PhysicsScene (which creates the hidden view), is placed (which frees its physics and starts the
 * view) and is activated (which queues its sound once). When the view's effect finishes,
 * ObjectDoneCallback sets removed so the owning list can destroy the object. Type, x and y go
 * through JSON, and duplicate clones a prototype by round-tripping that JSON.
 */
package com.QualaLor.BallWorlds.level.objects;

import com.QualaLor.BallWorlds.g.GeometryUtil;
import com.QualaLor.BallWorlds.g.JsonHelper;
import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.SoundHandle;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.effects.spark.CallbackBurstEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.lang.reflect.Constructor;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.input.touch.TouchEvent;
import org.json.JSONException;
import org.json.JSONObject;

public class GameObject {
	// координаты объекта
	public float x;
	/**
	 * Like x, set by readFrom in world units and turned into pixels by GameObjectList.mapToScreen;
	 * writeTo reads the sprite position instead.
	 */
	public float y;

	// фабрика модели представления
	public ObjectViewFactory factory;
	/**
	 * Created by factory in attachTo; stays null when there is no factory or it returns null, and
	 * each use checks for that.
	 */
	protected CallbackBurstEffect view;

	// идентификатор типа
	private int type = -1;
	
	// возвращает тип
	public int getType() {
		return type;
	}
	
	// задает тип
	public void setType(int aType) {
		type = aType;
	}
	
	// признак активности
	private boolean active = false;
	
	// проверяет, активен или нет
	public boolean isActive() {
		return active;
	}
	
	// звук
	public SoundHandle sound = null;
	
	// графическое представление
	public Sprite2 sprite;
	
	// физическое представление
	public Body body;
	
	// определение физических параметров 
	public FixtureDef fixtureDef;
	
	// соединитель физики с графикой
	public PhysicsConnector connector;
	
	// контекст инициализации
	public PhysicsParams context;
	
	// менеджер ресурсов
	public TextureHandle resources;
	
	// признак заморозки
	private boolean frozen=false;
	
	// масштабирование
	public float scale = 1;
	
	// сцена
	public PhysicsScene scene = null;
	
	// физический мир
	public PhysicsWorld physicsWorld = null;
	
	// разместить на экране
	private boolean placed = false;
	
	// активация объекта
	private boolean spawned = false;

	// удаление из ресурсов
	public boolean removed = false;
		
	// освободить физические ресурсы
	private void releasePhysics() {
		// Needs scene set by attachTo whenever a connector or body exists; the fields are nulled,
		// so a second call (hide, then destroy) does nothing.
		if (this.connector != null) {
			scene.physicsWorld.unregisterPhysicsConnector(this.connector);
			this.connector = null;
		}
		
		if (this.body != null) {
			scene.physicsWorld.destroyBody(this.body);
			this.body = null;
		}

	}
	
	public GameObject(PhysicsParams aContext, TextureHandle aResources) {
		context = aContext;
		resources = aResources;
	}

	public void update(float lengthInSeconds) {
	}

	// прикрепляет объект к сцене
	public void attachTo(PhysicsScene aScene) {
		scene = aScene;
		physicsWorld = aScene.physicsWorld;
		
		// инициализируем фабрику представления
		if (factory != null) {
			// The view starts hidden and not updated until show, so factory must be set before
			// this call.
			view = factory.createView();
			if (view != null) {
				view.setListener(new ObjectDoneCallback(this));
				view.particleSystem.setVisible(false);
				view.particleSystem.setIgnoreUpdate(true);
				aScene.uiLayer.attachChild(view.particleSystem);
			}
		}
	}

	// регистрация обработчиков касанья
	public void registerTouch(Sprite2 aSprite) {
		if (aSprite != null) {
			scene.registerTouchArea(aSprite);
			aSprite.pressHandler = new ObjectTouchListener(this);
			aSprite.moveHandler = new ObjectSecondaryTouchListener(this);
			aSprite.releaseHandler = new ObjectReleaseListener(this);
		}
	}

	public void setSound(SoundHandle aHandle) {
		sound = aHandle;
	}
	
	// копирует состояние из другого объекта
	public void copyFrom(GameObject aObject) {
		context = aObject.context;
		resources = aObject.resources;
		sound = aObject.sound;
		
		frozen = aObject.frozen;
		active = aObject.active;

		factory = aObject.factory;
		
		// The JSON round trip lets subclasses that override writeTo and readFrom copy their own
		// fields too; x and y come from the source sprite's position, or 0 without a sprite.
		// Fields outside the JSON, such as placed, spawned, scale, sprite and body, are not
		// copied.
		JSONObject jobj = new JSONObject();

		try {
			aObject.writeTo(jobj);
			readFrom(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	} 
	
	// устанавливает позицию из сцены
	public void setPosition(Vector2 aPoint) {
		// Does nothing until both body and connector exist. Example: aPoint (320, 160) in pixels
		// becomes (10, 5) metres with the default ratio of 32, and the body keeps its angle.
		if (body != null && connector != null) {
			Vector2 p = Vector2Pool.obtain(aPoint);
			p.x = p.x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			p.y = p.y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			body.setTransform(p, body.getAngle());
			Vector2Pool.recycle(p); 
			// Pushes the new body position onto the sprite now instead of on the next frame.
			connector.setUpdatePosition(true);
			connector.onUpdate(0);
			update(0);
		}
	}
	
	public void writeTo(JSONObject aObject) throws JSONException {
		float x=0, y=0;
		if (sprite != null) {
			x = sprite.getPosX();
			y = sprite.getPosY();
		}
		JsonHelper.putInt(aObject, "type", type);
		JsonHelper.putFloat(aObject, "x", x);
		JsonHelper.putFloat(aObject, "y", y);
	}
	
	public void setPlaced(boolean aPlaced) {
		placed = aPlaced;
		// Runs whatever aPlaced is: hide makes the sprite invisible and frees the body, then show
		// starts the view effect at the sprite's center, which needs a non-null sprite.
		hide();
		show();
	}
	
	public boolean isPlaced() {
		return placed;
	}

	// нажатие
	public boolean onTouch(TouchEvent aEvent, Sprite2 aTarget) {
		
		return false;
	} 

	// вторичное касание
	public boolean onTouchMove(TouchEvent aEvent, Sprite2 aTarget) {
		return false;
	}

	// отпускание
	public boolean onTouchUp(TouchEvent aEvent, Sprite2 aTarget) {
		return false;
	}
	
	protected void hide() {
		if (sprite != null) {
			sprite.setVisible(false);
		}
		releasePhysics();
	}
	
	public void setActive(boolean aActive) {
		active = aActive;
	}
	
	protected void show() {
		if (view != null) {
			view.particleSystem.setVisible(true);
			view.particleSystem.setIgnoreUpdate(false);
			view.setPosition(sprite.getSceneBounds().getCenterX(), sprite.getSceneBounds().getCenterY());
			view.start();
		}
	}
	
	// присоединяет графическое представление к объекту
	public void attachView() {
		registerTouch(sprite);
	}
	
	// вызывается при удалении из сцены
	public void destroy() {
		// Physics goes first: destroying a body reports its ended contacts, which still read the sprite.
		releasePhysics();
		if (sprite != null) {
			scene.unregisterTouchArea(sprite);
			sprite.setUserData(null);
			sprite.detachSelf();
			sprite.recycle();
			sprite = null;
		}
		
		if (view != null) {
			view.particleSystem.detachSelf();
			view = null;
		}
	}
	
	// активирует объект
	public void activate() {
		// spawned is never reset and copyFrom does not copy it, so each instance queues its sound
		// at most once and a duplicate starts unspawned.
		if (!spawned) {
			spawned = true;
			registerSound();
		}
	}

	// регистрация звука
	public void registerSound() {
		// The sound is queued at most once in the scene's pending sounds.
		if (sound != null && !scene.pendingSounds.contains(sound))
			scene.pendingSounds.add(sound);
	}
	
	// копировать себя
	public GameObject duplicate() {
		Class<? extends GameObject> theClass = getClass();
		Object object = null;
		Constructor c;
		try {
			// Every subclass needs a public (PhysicsParams, TextureHandle) constructor; both
			// arguments are null because copyFrom sets context and resources.
			c = theClass.getConstructor(PhysicsParams.class, TextureHandle.class);
			object = c.newInstance(new Object[]{null, null});
			((GameObject)object).copyFrom(this);
		} catch (Exception e) {
			// If construction fails, null is returned; if copyFrom throws, the partly copied
			// object is still returned.
			e.printStackTrace();
		}

		return (GameObject) object;
	}
	
	// дистанция до объекта
	public float distanceTo(GameObject aObject) {
		return GeometryUtil.distance(sprite.getPosX(), sprite.getPosY(), 
									 aObject.sprite.getPosX(), aObject.sprite.getPosY());
	}
	
	public void readFrom(JSONObject aObject) throws JSONException {
		// A missing type becomes -1, the same as the field's default.
		type = JsonHelper.getInt(aObject, "type", -1);
		x = JsonHelper.getFloat(aObject, "x");
		y = JsonHelper.getFloat(aObject, "y");
	}
	
    public void setVisible(boolean aVisible) {
    	if (sprite != null)
    		sprite.setVisible(aVisible);
    }

    public void setFrozen(boolean aFrozen) {
    	frozen = aFrozen;
    }
}
