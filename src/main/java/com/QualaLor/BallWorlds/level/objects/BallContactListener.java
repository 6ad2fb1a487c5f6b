/*
 * Box2D contact listener that reacts to two kinds of contact. When a circle meets a polygon and
 * the circle's body carries a Ball that is being dragged, that body is stopped. When two circles
 * whose bodies both carry Ball objects start or stop touching, each ball is added to or removed
 * from the other's neighbours. beginContact and endContact use the same circle-pair check and
 * casts, so each link they make is undone the same way.
 */
package com.QualaLor.BallWorlds.level.objects;

import com.QualaLor.BallWorlds.ball.physics.Ball;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.Shape;

public class BallContactListener implements ContactListener {

    /**
     * Left empty: this listener acts only when a contact begins or ends.
     */
    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
    
    /**
     * Возвращает физическое тело, для заданной формы среди двух
     */
    private Body findBody(Fixture fxtA, Fixture fxtB, Shape.Type shapeType) {
        // If fxtA's shape is not of the given type, fxtB's body is returned without a check, so
        // callers pass a type that isShapePair has already confirmed is present.
        return (fxtA.getShape().getType() == shapeType)
                ? fxtA.getBody()
                : fxtB.getBody();
    }
    
    /**
     * Возвращает, образуют ли формы пару типов p и t
     */
    private boolean isShapePair(Shape shape1, Shape shape2, Shape.Type p, Shape.Type t) {
        // The order of the shapes does not matter: with p=Circle and t=Polygon it is true for
        // (Circle, Polygon) and for (Polygon, Circle); when p equals t, both shapes must be of
        // that type.
        return (
            (shape1.getType() == p && shape2.getType() == t) ||
            (shape1.getType() == t && shape2.getType() == p)
        );
    }
    
	@Override
	public void beginContact(Contact contact) {
        Fixture fxtA = contact.getFixtureA();
        Fixture fxtB = contact.getFixtureB();
        
        // коллизия круга с полигоном 
        if (isShapePair(
                fxtA.getShape(), fxtB.getShape(),
            Shape.Type.Circle, Shape.Type.Polygon)) {
        	Body body = findBody(fxtA, fxtB, Shape.Type.Circle);
        	Object o = body.getUserData();
        	
        	// Zeroing the velocity on first contact stops a ball held by the player from being
        	// pushed by the polygon; bodies whose user data is not a Ball are left alone.
        	if (o != null && o instanceof Ball && ((Ball)o).isDragging()) 
				body.setLinearVelocity(0, 0);        	        	
        } else
        // коллизия круга с кругом
    	if (isShapePair(
            fxtA.getShape(), fxtB.getShape(),
            Shape.Type.Circle, Shape.Type.Circle)) {
        	Body bodyA = fxtA.getBody();
        	Body bodyB = fxtB.getBody();
        	Object o1 = bodyA.getUserData();
        	Object o2 = bodyB.getUserData();
        	
        	if (o1 != null && o1 instanceof Ball &&
                o2 != null && o2 instanceof Ball) {
        	    Ball ball1 = (Ball)o1;
        	    Ball ball2 = (Ball)o2;
        	    
        	    // Both directions are added so each ball sees the other; endContact removes both.
        	    ball1.addNeighbor(ball2);
        	    ball2.addNeighbor(ball1);
            }																		
        }    	                
	}

	@Override
	public void endContact(Contact contact) {
        Fixture fxtA = contact.getFixtureA();
        Fixture fxtB = contact.getFixtureB();

        // коллизия круга с кругом
    	if (isShapePair(
            fxtA.getShape(), fxtB.getShape(),
            Shape.Type.Circle, Shape.Type.Circle)) {
        	Body bodyA = fxtA.getBody();
        	Body bodyB = fxtB.getBody();
        	Object o1 = bodyA.getUserData();
        	Object o2 = bodyB.getUserData();
        	
        	if (o1 != null && o1 instanceof Ball &&
                o2 != null && o2 instanceof Ball) {
        	    Ball ball1 = (Ball)o1;
        	    Ball ball2 = (Ball)o2;
        	    
        	    ball1.removeNeighbor(ball2);
        	    ball2.removeNeighbor(ball1);
            }																		
        }    	                
	}

}
