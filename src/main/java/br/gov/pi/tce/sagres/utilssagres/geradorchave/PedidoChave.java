/*
 * Records one key request: who asked, the request and answer dates, the justification and reply
 * text, the year, month and day values that shape the key, the exact key produced and the key file
 * it relates to. Fields are only read and written through getters and setters. The only logic is
 * the default office number and the constructor that fills the key-shaping values in one call.
 */
package br.gov.pi.tce.sagres.utilssagres.geradorchave;

import java.util.Date;

/**
 * Registro das solicitações de chave.
 */
public class PedidoChave {
	/**
	 * Primitive long, so it reads 0 until set, unlike the Integer fields, which start as null.
	 */
	private long id;
	private Integer anoChaveEspecial;
	private Integer anoChaveRetorno;
	/**
	 * Usado só em caso especial
	 */
	private Integer anoDestinoChaveRetorno;
	private Integer anoInicioVigencia;
	private Integer anoInstalacao;
	/**
	 * Coluna para gravar a chave exata que foi gerada
	 */
	private String chave;
	/**
	 * Conjunto de 1 ou 0 para flegarem a ordem de valores a ser utilizados na chave do sagres
	 * Ordem:0000
	 * mes|dia|anoChRentero|anoChEspecial
	 */
	private short chaveUtilizada;
	private String cpfResponsavel;
	/**
	 * The Date object is stored and returned as the same reference, so changing it after
	 * setDataPedido also changes this request; dataResposta behaves the same way.
	 */
	private Date dataPedido;
	private Date dataResposta;
	private Integer diaFim;
	private Integer diaInicio;
	private String emailResponsavel;
	private String justificativa;
	/**
	 * Chave retorno
	 */
	private Integer mes;
	private Integer mesDestino;
	private Integer mesInicioVigencia;
	/**
	 * Chave retorno
	 */
	private Integer mesOrigem;
	private String nomeCompletoResponsavel;
	/**
	 * Starts at 1 for objects built with the no-argument constructor; the longer constructor
	 * overwrites it with its argument, even when that argument is null.
	 */
	private Integer numeroOficio = 1;
	private String resposta;
	private String usuarioCriacaoPedido;
	/**
	 * Reference to the key file bean of this package; nothing here creates it, so it stays null
	 * until setArquivoChave is called.
	 */
	private ArquivoChave arquivoChave;


	/**
	 * Leaves every field at its default: id 0, chaveUtilizada 0, numeroOficio 1, and all others
	 * null.
	 */
	public PedidoChave() {
	}


	/**
	 * Fills only the identifier, the office number and the month, day and year values used for
	 * return and special keys. The responsible person, dates, texts, chave, the vigency and
	 * installation values and arquivoChave stay null.
	 */
	public PedidoChave(Long id,Integer numeroOficio,Long tipoChaveId, String codigoUg, Integer anoChRetorno,
		Integer mesOrigem, Integer mesDestino, Integer anoDestinoChRetorno,
		Integer anoChEspecial,Integer mes, Integer diaInicial, Integer diaFinal) {
		// The boxed id is unboxed for the long setter, so passing a null id to this constructor
		// throws NullPointerException.
		setId(id);
		setNumeroOficio(numeroOficio);
		setAnoChaveRetorno(anoChRetorno);
		setMesOrigem(mesOrigem);
		setMesDestino(mesDestino);
		setAnoDestinoChaveRetorno(anoDestinoChRetorno);
		setAnoChaveEspecial(anoChEspecial);
		setMes(mes);
		setDiaInicio(diaInicial);
		setDiaFim(diaFinal);
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Integer getAnoChaveEspecial() {
		return anoChaveEspecial;
	}

	public void setAnoChaveEspecial(Integer anoChaveEspecial) {
		this.anoChaveEspecial = anoChaveEspecial;
	}

	public Integer getAnoChaveRetorno() {
		return anoChaveRetorno;
	}

	public void setAnoChaveRetorno(Integer anoChaveRetorno) {
		this.anoChaveRetorno = anoChaveRetorno;
	}


	public Integer getAnoDestinoChaveRetorno() {
		return anoDestinoChaveRetorno;
	}


	public void setAnoDestinoChaveRetorno(Integer anoDestinoChaveRetorno) {
		this.anoDestinoChaveRetorno = anoDestinoChaveRetorno;
	}


	public Integer getAnoInicioVigencia() {
		return anoInicioVigencia;
	}

	public void setAnoInicioVigencia(Integer anoInicioVigencia) {
		this.anoInicioVigencia = anoInicioVigencia;
	}

	public Integer getAnoInstalacao() {
		return anoInstalacao;
	}

	public void setAnoInstalacao(Integer anoInstalacao) {
		this.anoInstalacao = anoInstalacao;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public short getChaveUtilizada() {
		return chaveUtilizada;
	}

	/**
	 * The value is stored as a plain short with no check on its digits. Because it is held as a
	 * number, leading zero flags have no digits of their own: flags 0101 are stored as 101.
	 */
	public void setChaveUtilizada(short chaveUtilizada) {
		this.chaveUtilizada = chaveUtilizada;
	}

	public String getCpfResponsavel() {
		return cpfResponsavel;
	}

	public void setCpfResponsavel(String cpfResponsavel) {
		this.cpfResponsavel = cpfResponsavel;
	}

	public Date getDataPedido() {
		return dataPedido;
	}

	public void setDataPedido(Date dataPedido) {
		this.dataPedido = dataPedido;
	}

	public Date getDataResposta() {
		return dataResposta;
	}

	public void setDataResposta(Date dataResposta) {
		this.dataResposta = dataResposta;
	}

	public Integer getDiaFim() {
		return diaFim;
	}

	public void setDiaFim(Integer diaFim) {
		this.diaFim = diaFim;
	}

	public Integer getDiaInicio() {
		return diaInicio;
	}

	public void setDiaInicio(Integer diaInicio) {
		this.diaInicio = diaInicio;
	}

	public String getEmailResponsavel() {
		return emailResponsavel;
	}

	public void setEmailResponsavel(String emailResponsavel) {
		this.emailResponsavel = emailResponsavel;
	}

	public String getJustificativa() {
		return justificativa;
	}

	public void setJustificativa(String justificativa) {
		this.justificativa = justificativa;
	}

	public Integer getMes() {
		return mes;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public Integer getMesDestino() {
		return mesDestino;
	}

	public void setMesDestino(Integer mesDestino) {
		this.mesDestino = mesDestino;
	}


	public Integer getMesInicioVigencia() {
		return mesInicioVigencia;
	}


	public void setMesInicioVigencia(Integer mesInicioVigencia) {
		this.mesInicioVigencia = mesInicioVigencia;
	}


	public Integer getMesOrigem() {
		return mesOrigem;
	}


	public void setMesOrigem(Integer mesOrigem) {
		this.mesOrigem = mesOrigem;
	}


	public String getNomeCompletoResponsavel() {
		return nomeCompletoResponsavel;
	}


	public void setNomeCompletoResponsavel(String nomeCompletoResponsavel) {
		this.nomeCompletoResponsavel = nomeCompletoResponsavel;
	}


	public Integer getNumeroOficio() {
		return numeroOficio;
	}


	public void setNumeroOficio(Integer numeroOficio) {
		this.numeroOficio = numeroOficio;
	}

	public String getResposta() {
		return resposta;
	}

	public void setResposta(String resposta) {
		this.resposta = resposta;
	}

	public String getUsuarioCriacaoPedido() {
		return usuarioCriacaoPedido;
	}

	public void setUsuarioCriacaoPedido(String usuarioCriacaoPedido) {
		this.usuarioCriacaoPedido = usuarioCriacaoPedido;
	}


	
	/**
	 * Returns the stored reference itself, so changes made to the returned ArquivoChave are seen
	 * through this request.
	 */
	public ArquivoChave getArquivoChave() {
		return arquivoChave;
	}


	
	public void setArquivoChave(ArquivoChave arquivoChave) {
		this.arquivoChave = arquivoChave;
	}


}
