package com.library.xiti_base_old.model;

/**
 * A listen-and-record page of a unit (unit JSON type "sound_and_record").
 */
public class ItemDataRecord extends ItemDataBase {
}
