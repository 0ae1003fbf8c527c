/*
 * Holds the live entities and collidables for the current map, updating and drawing them. Adds and
 * removals go into queues that are applied only at the end of update, after every entity has
 * updated, so entities can call these methods during their own update without changing the list
 * being iterated. changeMap queues everything for removal and defers building the new Map to that
 * same point.
 */
package dev.qualalor.LindenDale.states;

import dev.qualalor.LindenDale.Handler;
import dev.qualalor.LindenDale.entities.Entity;
import dev.qualalor.LindenDale.entities.components.Collidable;
import dev.qualalor.LindenDale.maps.Map;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

public class GameState extends State
{

	Map map1;

	List<Entity> entities = new ArrayList<>();
	/**
	 * Pending removal and addition queues; the contains checks in the queue methods keep each
	 * object at most once per queue.
	 */
	List<Entity> entitiesToRemove = new ArrayList<>();
	List<Entity> entitiesToAdd = new ArrayList<>();

	List<Collidable> collisionGroup = new ArrayList<>();
	List<Collidable> collisionsToRemove = new ArrayList<>();
	List<Collidable> collisionsToAdd = new ArrayList<>();

	private String mapName, newMapName;

	public GameState(Handler handler)
	{
		super(handler);

		handler.setGameState(this);

		map1 = new Map("map1", handler);
		handler.setMap(map1);

		mapName = "map1";
		newMapName = null;
	}

	public void removeEntity(Entity e)
	{
		if (!entitiesToRemove.contains(e)) entitiesToRemove.add(e);
	}

	/**
	 * Private overload for changeMap; it only reads the given list, so passing entities itself
	 * does not change it while looping.
	 */
	private void removeEntity(List<Entity> list)
	{
		for (Entity e : list)
			if (!entitiesToRemove.contains(e)) entitiesToRemove.add(e);
	}

	public void addEntity(Entity e)
	{
		if (!entitiesToAdd.contains(e)) entitiesToAdd.add(e);
	}

	public List<Entity> getEntities()
	{
		return entities;
	}

	public void addCollision(Collidable e)
	{
		if (!collisionsToAdd.contains(e)) collisionsToAdd.add(e);
	}

	public List<Collidable> getCollisionGroup()
	{
		return collisionGroup;
	}

	public void removeCollision(Collidable e)
	{
		if (!collisionsToRemove.contains(e)) collisionsToRemove.add(e);
	}

	private void removeCollision(List<Collidable> list)
	{
		for (Collidable c : list)
			if (!collisionsToRemove.contains(c)) collisionsToRemove.add(c);
	}

	public void changeMap(String map)
	{
		// Everything present is queued for removal; since removals are applied before additions,
		// whatever the new map adds during that update survives.
		removeEntity(entities);
		removeCollision(collisionGroup);

		newMapName = map;
	}

	public void update()
	{

		for (Entity e : entities)
			e.update();

		// A map named by changeMap is built, even when it is the one shown, before the queues are
		// applied, so its entities are in place by the end of this update.
		if (newMapName != null)
		{
			mapName = newMapName;
			newMapName = null;
			handler.setMap(new Map(mapName, handler));
		}

		// In both lists removals run before additions, so an object queued for both in one step
		// ends up present.
		collisionGroup.removeAll(collisionsToRemove);
		collisionsToRemove.clear();

		collisionGroup.addAll(collisionsToAdd);
		collisionsToAdd.clear();

		entities.removeAll(entitiesToRemove);
		entitiesToRemove.clear();

		entities.addAll(entitiesToAdd);
		entitiesToAdd.clear();

	}

	public void render(Graphics g)
	{

		// The map is drawn first so entities appear on top of it.
		handler.getMap().render(g);

		for (Entity e : entities)
			e.render(g);

	}

}
