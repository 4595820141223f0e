/*
 * Holds constant base URLs for two remote APIs and an image host.
 */
package br.app.appradio

object Config {
    const val BASE_URL = "https://api.themoviedb.org"
    const val BASE_URL_API = "https://api.stationhub.example"
    const val IMAGE_URL = "https://image.tmdb.org/t/p/original"
}
