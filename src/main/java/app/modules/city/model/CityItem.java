package app.modules.city.model;

/**
 * One city of the picker. Two items with the same name and pinyin are equal, so a city listed in
 * several groups of city.json is kept once.
 */
public class CityItem {

    public String name;
    public String pinyin;
    public String initial;
    public boolean hot;

    public CityItem(String name, String pinyin, String initial, boolean hot) {
        this.name = name;
        this.pinyin = pinyin;
        this.initial = initial;
        this.hot = hot;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getInitial() {
        return initial;
    }

    public boolean isHot() {
        return hot;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CityItem)) return false;
        CityItem other = (CityItem) o;
        return java.util.Objects.equals(name, other.name) && java.util.Objects.equals(pinyin, other.pinyin);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, pinyin);
    }
}
