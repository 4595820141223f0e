/*
 * Immutable record with sixteen non-null String fields. Data class equality compares every field,
 * so two copies that differ only in modificado are unequal.
 */
package br.app.caseradio.model

data class Emissora(
    val uuid: String,
    val nome: String,
    val site: String,
    val email: String,
    val telefone: String,
    val logo: String,
    val fachada: String,
    val quem_somos: String,
    val bairro: String,
    val cep: String,
    val cidade: String,
    val estado: String,
    val logradouro: String,
    val numero: String,
    val criado: String,
    val modificado: String
)
