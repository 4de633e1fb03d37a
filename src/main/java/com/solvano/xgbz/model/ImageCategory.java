/*
 * Pairs each image category with a Chinese display label and a tag string; fromTag maps a tag back
 * to its category.
 */
package com.solvano.xgbz.model;

public enum ImageCategory {
    ABSTRACT("抽象", "abstract"),
    ANIMALS("动物", "animals"),
    ART("艺术", "art"),
    CARS("汽车", "cars"),
    FOOD("美食", "food-drink"),
    GAMES("游戏", "games"),
    MEINV("美女", "meinv"),
    MOVIES("电影", "movies"),
    MUSIC("音乐", "music"),
    NATURE("自然", "nature"),
    PHOTOS("摄影", "photos"),
    PLACES("建筑", "places"),
    QUOTES("人物", "quotes"),
    SPORTS("运动", "sports");

    private final String label;
    private final String tag;

    private ImageCategory(String label, String tag) {
        this.label= label;
        this.tag = tag;
    }

    /**
     * Scans the values in order; an unknown tag, or null, falls back to ABSTRACT. For example,
     * "cars" gives CARS and "foo" gives ABSTRACT.
     */
    public static ImageCategory fromTag(String tag) {
        for (ImageCategory category : ImageCategory.values()) {
            if (category.tag.equals(tag)) {
                return category;
            }
        }
        return ABSTRACT;
    }
}
