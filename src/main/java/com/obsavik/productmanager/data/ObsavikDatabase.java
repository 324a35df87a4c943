package com.obsavik.productmanager.data;

import androidx.room.RoomDatabase;

/**
 * The Room database for the product manager
 */

public abstract class ObsavikDatabase extends RoomDatabase
{

}
