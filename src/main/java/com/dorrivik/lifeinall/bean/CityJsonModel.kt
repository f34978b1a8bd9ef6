package com.dorrivik.lifeinall.bean

/**
 * One province of assets/province.json. The file is a JSON array of provinces:
 * [{"name":"广东省","cityList":[{"name":"广州市","area":["天河区","越秀区"]}]}]
 * Every city needs a name; area may be missing or empty.
 */
class CityJsonModel(val name: String, val cityList: List<City>) {
    class City(val name: String, val area: List<String>?)

    // The options picker shows an item's toString().
    override fun toString() = name
}
