package app.modules.city.model;

import java.util.List;

/**
 * The content of assets/city.json: {"root": {"groups": [...]}}.
 */
public class CityData {

    public Root root;

    public static class Root {

        public List<CityGroup> groups;
    }
}
