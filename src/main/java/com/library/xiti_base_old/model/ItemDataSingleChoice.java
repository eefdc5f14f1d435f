package com.library.xiti_base_old.model;

/**
 * A listen-and-choose-one page of a unit (unit JSON type "sound_and_singlechoice").
 */
public class ItemDataSingleChoice extends ItemDataBase {
}
