package br.app.caseradio.data

class GenreConverters {

    fun listToString(values: List<Int>): String {
        return values.map { it.toString() }.joinToString(",")
    }

    /**
     * Inverse of listToString: "1,2,3" gives [1, 2, 3]; non-numeric items throw.
     */
    fun stringToList(value: String): List<Int> {
        // An empty list is stored as an empty string
        if (value.isEmpty()) return emptyList()
        return value.split(",").map { it.toInt() }
    }

}
