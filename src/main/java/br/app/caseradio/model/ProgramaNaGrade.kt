package br.app.caseradio.model

/**
 * Programa combinado com seus dados da grade.
 */
data class ProgramaNaGrade(
    val programa: Programa,
    val grade: Grade
)
