/*
 * Holds one shot's position and per-frame velocity; set reuses an instance for a new shot,
 * clearing its flags and restoring a life of 3.
 */
package com.bratetro.game.angrygirlsprog;

public class Ball {
	byte isKill = 0;
	byte life = 0;
	int type=0;
	float ang=0;
	boolean isTongue;
public Ball(float x, float y, float dx, float dy){
	this.x=x;
	this.y=y;
	this.dx=dx;
	this.dy=dy;
	isTongue=false;
}
void set(float x, float y, float dx, float dy, int Type){
	this.x=x;
	this.y=y;
	this.dx=dx;
	this.dy=dy;
	isTongue=false;
	isKill = 0;
	this.type=Type;
	life=3;
}
	 float x;
	 float y;
	 float dx;
	 float dy;
}
