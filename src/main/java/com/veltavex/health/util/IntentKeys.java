/*
 * Holds names shared by Intent extras and by preference keys; VIP_LOCKED and REWARD_TOKEN serve as
 * SharedPreferences keys.
 */
package com.veltavex.health.util;

public class IntentKeys {
    public static final String CATEGORY_ID = "category_id", BOOK_ID = "book_id";
    public static final String CHAPTER_LIST = "chapter_list", CHAPTER_POSITION = "chapter_position";
    public static final String VIP_LOCKED = "vip_locked", REWARD_TOKEN = "reward_token";
}
