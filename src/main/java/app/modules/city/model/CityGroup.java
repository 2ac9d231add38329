package app.modules.city.model;

import java.util.List;

/**
 * One group of city.json with its cities.
 */
public class CityGroup {

    public List<CityEntry> entries;

    public static class CityEntry {

        public String name;
        public String pinyin;
        /**
         * 1 marks a hot city.
         */
        public int hot;
    }
}
