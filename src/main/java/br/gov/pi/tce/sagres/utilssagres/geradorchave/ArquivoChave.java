/*
 * Holds the data of one key file as a plain mutable bean: its identifier, bytes, name, type, size,
 * version number, the date and user recorded for it, and a short flag. Nothing is validated or
 * derived; each setter stores what it gets and each getter returns it.
 */
package br.gov.pi.tce.sagres.utilssagres.geradorchave;

import java.util.Date;

public class ArquivoChave {

	private long id;
	private Date dataSeguranca;
	/**
	 * The setter keeps the caller's array and the getter returns that same array, so a change made
	 * through either reference shows in the bean.
	 */
	private byte[] imagemArq;
	private String nomeArq;
	private int numeroVers;
	/**
	 * Set on its own; nothing in this class ties it to the length of imagemArq.
	 */
	private int tamanhoArq;
	private String tipoArq;
	private String usuarioSeguranca;
	private short utilizado;
	
	public ArquivoChave() {
	}	
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public Date getDataSeguranca() {
		return dataSeguranca;
	}
	public void setDataSeguranca(Date dataSeguranca) {
		this.dataSeguranca = dataSeguranca;
	}
	public byte[] getImagemArq() {
		return imagemArq;
	}
	public void setImagemArq(byte[] imagemArq) {
		this.imagemArq = imagemArq;
	}
	public String getNomeArq() {
		return nomeArq;
	}
	public void setNomeArq(String nomeArq) {
		this.nomeArq = nomeArq;
	}
	public int getNumeroVers() {
		return numeroVers;
	}
	public void setNumeroVers(int numeroVers) {
		this.numeroVers = numeroVers;
	}
	public int getTamanhoArq() {
		return tamanhoArq;
	}
	public void setTamanhoArq(int tamanhoArq) {
		this.tamanhoArq = tamanhoArq;
	}
	public String getTipoArq() {
		return tipoArq;
	}
	public void setTipoArq(String tipoArq) {
		this.tipoArq = tipoArq;
	}
	public String getUsuarioSeguranca() {
		return usuarioSeguranca;
	}
	public void setUsuarioSeguranca(String usuarioSeguranca) {
		this.usuarioSeguranca = usuarioSeguranca;
	}
	
	public short getUtilizado() {
		return utilizado;
	}
	
	public void setUtilizado(short utilizado) {
		this.utilizado = utilizado;
	}
}
