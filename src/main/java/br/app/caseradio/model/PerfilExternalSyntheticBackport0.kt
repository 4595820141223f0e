package br.app.caseradio.model
