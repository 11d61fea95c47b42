/*
 * Static helpers for a budget-execution tool. The total methods run one JPQL sum query each over
 * Empenho, Liquidacao, PagamentoEstorno and related entities, and return a BigDecimal that falls
 * back to zero. isSaldoEmpenhoMenor and getTotalEmpenhoPagamentoRetencao combine those totals.
 * Separate checks look at a UnidadeGestora's code suffix and month, ask a Sim/Não question through
 * Swing, and verify a trailing mod-11 check digit. validarTiposPagamento sends a payment DTO to
 * one of five per-type checkers, which append Portuguese messages to a list the caller owns.
 */
package br.gov.pi.tce.sagres.utilssagres;

import br.gov.pi.tce.sagres.entity.v2024.ClasseImportacao;
import br.gov.pi.tce.sagres.entity.v2024.TipoPagamentoAuxiliar;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestora;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JOptionPane;

/**
 * Holds no state, so every method except validarChaveAcessoNFE can be called without an instance.
 */
public class UtilsSagres {
	
	/**
	 * Sums valorEstorno for one empenho id within one reference year. With group by, no matching
	 * rows gives no result row, so getSingleResult throws and the empty catch leaves the zero. Any
	 * other query failure is also reported as zero.
	 */
	public static BigDecimal getTotalEmpenhoEstornado(EntityManager em, int idEmpenho, Short anoReferencia){
		BigDecimal totalEstorno = BigDecimal.ZERO;
		try {
				totalEstorno = (BigDecimal) em.createQuery("select sum(valorEstorno) From EmpenhoEstorno r "
						+ " where r.empenho.idEmpenhos = " + idEmpenho +" and r.anoReferencia =  "+ anoReferencia
						+ " group by r.empenho.numeroEmpenho").getSingleResult();
				
				// Covers a group whose summed values are all null, where sum yields null instead
				// of a number.
				if (totalEstorno == null) totalEstorno = BigDecimal.ZERO;
			} catch (Exception e) {
			}
		return totalEstorno;
	}
	
	/**
	 * Returns what remains committed against a dotação: the empenho total minus the estorno total
	 * of those empenhos. Unlike the other totals, it does not filter by reference year. Example:
	 * empenhos of 1000 and 500 with estornos of 200 give 1300.
	 */
	public static BigDecimal getTotalUtilizado(EntityManager em, int idDotacao) {
		BigDecimal totalEmpenhado = BigDecimal.ZERO;
		try {
				totalEmpenhado = (BigDecimal)em.createQuery("select sum(valorEmpenho) From Empenho r where r.dotacao.idDotacao = " + idDotacao + "  group by r.dotacao.idDotacao").getSingleResult();
				if (totalEmpenhado == null) totalEmpenhado = BigDecimal.ZERO;
			} catch (Exception e) {
			}
		// This query runs in its own try so that a failure or empty result here still keeps the
		// empenho total computed above.
		BigDecimal totalEstornado = BigDecimal.ZERO;
		try {
			totalEstornado = (BigDecimal)em.createQuery("select sum(valorEstorno) from EmpenhoEstorno r where r.empenho.dotacao.idDotacao = " + idDotacao + " group by r.empenho.dotacao.idDotacao").getSingleResult();
			if (totalEstornado == null) totalEstornado = BigDecimal.ZERO;
		} catch (Exception e) {
		}
		return totalEmpenhado.subtract(totalEstornado);
	}
	
	/**
	 * Sums liquidation values of one empenho within a year. The zero fallback works as in
	 * getTotalEmpenhoEstornado.
	 */
	public static BigDecimal getTotalEmpenhoLiquidado(EntityManager em, int idEmpenho, Short anoReferencia){
		BigDecimal totalLiquidado = BigDecimal.ZERO;
		try {
			totalLiquidado = (BigDecimal) em.createQuery("select sum(valorLiquidacao) From Liquidacao r "
					+ " where r.empenho.idEmpenhos = " + idEmpenho + " and r.anoReferencia =  " + anoReferencia 
					+ " group by r.empenho.numeroEmpenho").getSingleResult();
			if (totalLiquidado == null) totalLiquidado = BigDecimal.ZERO;
		} catch (Exception e) {
		}
		return totalLiquidado;
	}
	
	/**
	 * Same pattern as getTotalEmpenhoLiquidado, but it reads LiquidacaoRestos and is keyed by the
	 * restoInscrito id instead of an empenho id.
	 */
	public static BigDecimal getTotalRestoInscritoLiquidado(EntityManager em, int idRestosInscritos, Short anoReferencia){
		BigDecimal totalLiquidado = BigDecimal.ZERO;
		try {
			totalLiquidado = (BigDecimal) em.createQuery("select sum(valorLiquidacao) From LiquidacaoRestos r "
					+ " where r.restoInscrito.idRestosInscritos = " + idRestosInscritos 
					+ " and r.anoReferencia =  " + anoReferencia 
					+ " group by r.restoInscrito.numeroEmpenho").getSingleResult();
			if (totalLiquidado == null) totalLiquidado = BigDecimal.ZERO;
		} catch (Exception e) {
		}
		return totalLiquidado;
	}
	
	/**
	 * Reaches the empenho through each Retencao's pagamento, so only retentions linked to payments
	 * of that empenho and year are summed.
	 */
	public static BigDecimal getTotalEmpenhoRetencao(EntityManager em, int idEmpenho, Short anoReferencia){
		BigDecimal totalRetencao = BigDecimal.ZERO;
		try {
				totalRetencao = (BigDecimal) em.createQuery("select sum(valorRetencao) From Retencao r "
						+ " where r.pagamento.empenho.idEmpenhos = " + idEmpenho +" and r.anoReferencia =  "+ anoReferencia
								+ " group by r.pagamento.empenho.numeroEmpenho").getSingleResult();
				if (totalRetencao == null) totalRetencao = BigDecimal.ZERO;
			} catch (Exception e) {
		}
		return totalRetencao;
	}
	
	/**
	 * Adds the paid total and the retained total, which are two separate queries. Both fall back
	 * to zero, so a missing side never causes a null add. Example: paid 800 plus retained 50 gives
	 * 850.
	 */
	public static BigDecimal getTotalEmpenhoPagamentoRetencao(EntityManager em, int idEmpenho, Short anoReferencia) {
		BigDecimal totalPagamento = getTotalEmpenhoPago(em, idEmpenho, anoReferencia);
		BigDecimal totalRetencao = getTotalEmpenhoRetencao(em, idEmpenho, anoReferencia);
		
		return totalPagamento.add(totalRetencao);
		
		
	}
	/**
	 * Sums payment reversals of one empenho in one year, with the same zero fallback as the other
	 * totals.
	 */
	public static BigDecimal getTotalEmpenhoPagoEstornado(EntityManager em, int idEmpenho, Short anoReferencia){
		BigDecimal totalEstornado = BigDecimal.ZERO;
		try {
			totalEstornado = (BigDecimal) em.createQuery("select sum(valorEstorno) From PagamentoEstorno r "
					+ " where r.empenho.idEmpenhos = " + idEmpenho +" and r.anoReferencia =  "+ anoReferencia
					+ " group by r.empenho.numeroEmpenho").getSingleResult();
			
			if (totalEstornado == null) totalEstornado = BigDecimal.ZERO;
		} catch (Exception e) {
		}
		return totalEstornado;
	}
	
	/**
	 * Joins ItemPagamento to Pagamento through matching ids and sums the item values, so the paid
	 * amount comes from the items rather than from a field on Pagamento.
	 */
	public static BigDecimal getTotalEmpenhoPago(EntityManager em, int idEmpenho, Short anoReferencia){
		BigDecimal totalPago = BigDecimal.ZERO;
		try {
			totalPago = (BigDecimal) em.createQuery("select sum(i.valorPagamento) From ItemPagamento i, Pagamento r "
					+ " where r.empenho.idEmpenhos = " + idEmpenho 
					+ " and r.idPagamentos = i.pagamento.idPagamentos and r.anoReferencia =  "+ anoReferencia
					+ " group by r.empenho.numeroEmpenho").getSingleResult();
			if (totalPago == null) totalPago = BigDecimal.ZERO;
		} catch (Exception e) {
		}
		return totalPago;
	}
	
	/**
	 * Answers whether the liquidated total exceeds the empenho's balance, meaning its value minus
	 * its reversed total. Example: value 1000, reversed 100, liquidated 950 gives a balance of
	 * 900, and since 950 > 900 the result is true. An equal amount returns false.
	 */
	public static boolean isSaldoEmpenhoMenor(BigDecimal totalLiquidado, BigDecimal valorEmpenho, EntityManager em, int idEmpenho, Short anoReferencia) { 
		BigDecimal saldoEmpenho = valorEmpenho.subtract(UtilsSagres.getTotalEmpenhoEstornado(em, idEmpenho, anoReferencia));
		// BigDecimal.compareTo returns only -1, 0 or 1 and ignores scale, so 950.00 and 950.0
		// count as equal.
		return totalLiquidado.compareTo(saldoEmpenho) == 1;
	}
	
	/**
	 * Shows a modal question with the buttons Sim and Não, and Não is preselected.
	 */
	public static int perguntar(Component component, String texto, String barraTitulo) {
		String[] opcoes = new String[] { "Sim", "Não" };
		int resp = JOptionPane.showOptionDialog(component, 
				                                texto, 
			                                    barraTitulo,
				                                JOptionPane.YES_NO_OPTION, 
				                                JOptionPane.QUESTION_MESSAGE, 
				                                null, 
				                                opcoes, 
				                                "Não");
		// showOptionDialog returns the index of the chosen button: 0 for Sim, 1 for Não. It
		// returns JOptionPane.CLOSED_OPTION (-1) when the dialog is closed, so callers must treat
		// -1 as neither answer.
		return resp;	 
	}
	
	/**
	 * Decides only by the code's last three characters, so any code ending in 001 matches. A null
	 * code throws NullPointerException.
	 */
	public static  boolean isPrefeitura(UnidadeGestora ug) {
		return ug.getCodigoUG().endsWith("001");
	}
	
	/**
	 * Same suffix test as isPrefeitura, with 002.
	 */
	public static  boolean isCamara(UnidadeGestora ug) {
		return ug.getCodigoUG().endsWith("002");
	}
	
	public static  boolean isMesInicial(UnidadeGestora pUnidadeGestora) {
		// Compares the unboxed int values. Comparing the wrapper objects with == could be false
		// even when the numbers are equal.
		return pUnidadeGestora.getMesReferencia().intValue() == pUnidadeGestora.getMesInicial().intValue();
	}
	/**
	 * Instance method, unlike the rest of the class. It splits off the last character as the
	 * expected check digit, weights the remaining digits and compares. Example: "1236" gives
	 * weights 2,3,4 from the right over 3,2,1, so 6+6+4 = 16, 16 % 11 = 5 and 11 - 5 = 6, which
	 * matches the last digit. An empty string throws StringIndexOutOfBoundsException.
	 */
	public boolean validarChaveAcessoNFE(String numDado) {//validador da chave de Acesso da NF-e - Nota Fiscal Eletrônica
		String ultimoDigito;
		int soma;
		int mult;
		int i;
		int n;
		int limMult = 9;
		int dig = 0;
		int numDig = 1;
		boolean x10 = false;
		// The last character is kept as text, so the final comparison is a string comparison
		// against String.valueOf(dig).
		ultimoDigito = numDado.substring(numDado.length() - 1);// retira e armazena o ultimo digito.
		numDado = numDado.substring(0, numDado.length() - 1);// retira o ultimo digito do numero em questão, desejando ser verificado.

		if (!x10) {
			numDig = 1;
		}

		String dado = numDado; // pega apenas a parte do numero que desejamos verificar do índice 0 até o n-1

		// numDig is 1, so this loop body runs exactly once.
		for (n = 1; n <= numDig; n++) {
			soma = 0;
			mult = 2;

			// Walks from the rightmost digit to the left, so the weight 2 always falls on the
			// digit next to the check digit.
			for (i = dado.length(); i >= 1; i--) {
				if (dado.substring(i - 1, i).matches("[0-9]+")) {
					soma += mult * Integer.parseInt(dado.substring(i - 1, i));

					// Weights cycle 2 through 9 and then start again at 2. A ninth digit from the
					// right therefore gets weight 2 again.
					if (++mult > limMult) {
						mult = 2;
					}
				} else {
					// Any non-digit character makes the key invalid at once, with no partial
					// result.
					return false;
				}
			}

			if (x10) {
				dig = ((soma * 10) % 11) % 10;// pega o resto da divisão por 11 e depois por 10.
			} else {
				// x10 is false, so this branch is the one taken: the plain remainder mod 11, from
				// 0 to 10.
				dig = soma % 11;// pega o resto da divisão por 11.
			}

			// A remainder of 0 or 1 would give 11 or 10, which are not single digits, so both map
			// to 0. Remainders 2 to 10 give 9 down to 1.
			if (dig != 0 && dig != 1) {
				dig = 11 - dig;// Os digitos validos sao de 0 até 9;
			} else {
				dig = 0;
			}
		}

		// A single-character input leaves nothing to weight, so the sum and digit are 0 and only
		// "0" passes.
		if (String.valueOf(dig).equals(ultimoDigito)) {
			return true;// que dizer que a nota esta válida.
		}
		return false;// que dizer que a nota é inválida.
	}

	/**
	 * Numbers the elements 1..n in their current order and then sorts by those numbers. The sort
	 * therefore keeps the existing order, and the effect is sequential idExibicao values on the
	 * same list, which is changed in place and returned.
	 */
	public static List<ClasseImportacao> ordenarLista(List<ClasseImportacao> lista) {
		
		int contador=1;
		for(ClasseImportacao classeImportacao:lista) {
			 classeImportacao.setIdExibicao(contador);
			 contador++;
		}
		
		// Collections.sort is stable and the keys are already ascending, so no element moves.
		Collections.sort(lista, new Comparator<ClasseImportacao>() {
	        
	    	   public int compare(ClasseImportacao c1, ClasseImportacao c2) {	    		   
	               return  Integer.valueOf(c1.getIdExibicao()).compareTo(Integer.valueOf(c2.getIdExibicao()));
	                
	    	  
	       }   
	   });
		
		
		 return lista;
	}
	
	/**
	 * Realiza validações gerais para os tipos de pagamentos.<br>
	 * Cada tipo tem suas próprias validações.
	 * 
	 * @param listaCriticas
	 * @param auxiliar
	 */
	public static void validarTiposPagamento(List<String> listaCriticas, TipoPagamentoAuxiliar auxiliar) {
		// A null auxiliar or a null DTO adds no message at all, so the list stays as the caller
		// passed it.
		if (auxiliar != null && auxiliar.getTipoPagamentoDto() != null) {
			// Type numbers 1 to 5 each choose one checker. Any other number adds nothing. Messages
			// are only appended, so earlier entries in listaCriticas are kept.
			switch (auxiliar.getTipoPagamentoDto().getTipoPagamento().getNumero()) {
			case 1:
				validaTipoTransferencia(listaCriticas, auxiliar);
				break;
			case 2:
				validaTipoCheque(listaCriticas, auxiliar);
				break;
			case 3:
				validaTipoDebito(listaCriticas, auxiliar);
				break;
			case 4:
				validaTipoEspecie(listaCriticas, auxiliar);
				break;
			case 5:
				validaTipoPix(listaCriticas, auxiliar);
				break;
				
			default:
				break;
			}
		}
	}

	/**
	 * Validações para o Tipo Espécie
	 * 
	 * @param listaCriticas lista que conterá as críticas identificadas
	 * @param auxiliar objeto que tem os dados informados pelo usuário
	 */
	private static void validaTipoEspecie(List<String> listaCriticas, TipoPagamentoAuxiliar auxiliar) {
		// In every checker, a field counts as informed only when it is non-null and non-empty, so
		// an empty string is treated as missing. Here any of bank, agency, account or cheque
		// yields one combined message, however many of them are filled.
		if ((auxiliar.getTipoPagamentoDto().getNumeroBanco() != null && !auxiliar.getTipoPagamentoDto().getNumeroBanco().isEmpty())
				|| (auxiliar.getTipoPagamentoDto().getNumeroAgencia() != null && !auxiliar.getTipoPagamentoDto().getNumeroAgencia().isEmpty())
				|| (auxiliar.getTipoPagamentoDto().getNumeroConta() != null && !auxiliar.getTipoPagamentoDto().getNumeroConta().isEmpty())
				|| (auxiliar.getTipoPagamentoDto().getNumeroCheque() != null && !auxiliar.getTipoPagamentoDto().getNumeroCheque().isEmpty())) {
			listaCriticas.add("Tipo de pagamento em espécie é incompatível com dados bancários.");
		}
		// The PIX rule is separate from the combined bank-data message, so both messages can
		// appear together.
		if (auxiliar.getTipoPagamentoDto().getNumeroPix() != null 
				&& !auxiliar.getTipoPagamentoDto().getNumeroPix().isEmpty()) {
			listaCriticas.add("O Nº do Pagamento Instantâneo Brasileiro (PIX) não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
	}

	/**
	 * Validações para o Tipo Cheque
	 * 
	 * @param listaCriticas lista que conterá as críticas identificadas
	 * @param auxiliar objeto que tem os dados informados pelo usuário
	 */
	private static void validaTipoCheque(List<String> listaCriticas, TipoPagamentoAuxiliar auxiliar) {
		// The checks do not stop early: a cheque payment with no cheque number and a filled bank
		// code gets two messages.
		if (auxiliar.getTipoPagamentoDto().getNumeroCheque() == null 
				|| auxiliar.getTipoPagamentoDto().getNumeroCheque().isEmpty()) {
			listaCriticas.add("O Nº do cheque emitido é obrigatório para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroBanco() != null 
				&& !auxiliar.getTipoPagamentoDto().getNumeroBanco().isEmpty()) {
			listaCriticas.add("O Código do banco para crédito em conta (FEBRABAN) não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroAgencia() != null 
				&& !auxiliar.getTipoPagamentoDto().getNumeroAgencia().isEmpty()) {
			listaCriticas.add("O Código da agência para crédito em conta não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroConta() != null 
				&& !auxiliar.getTipoPagamentoDto().getNumeroConta().isEmpty()) {
			listaCriticas.add("O Nº da conta bancária para crédito não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getDescricao() + ").");
		}
		// Besides the cheque number, the debit-document number and PIX are also rejected for
		// cheques, so only the cheque field may be filled.
		if (auxiliar.getTipoPagamentoDto().getNumeroDebitoAutomatico() != null
				&& !auxiliar.getTipoPagamentoDto().getNumeroDebitoAutomatico().isEmpty()) {
			listaCriticas.add("O Nº do doc. de débito automático não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroPix() != null 
				&& !auxiliar.getTipoPagamentoDto().getNumeroPix().isEmpty()) {
			listaCriticas.add("O Nº do Pagamento Instantâneo Brasileiro (PIX) não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
		
		
	}

	/**
	 * Validações para o Tipo Débito
	 * 
	 * @param listaCriticas lista que conterá as críticas identificadas
	 * @param auxiliar objeto que tem os dados informados pelo usuário
	 */
	private static void validaTipoDebito(List<String> listaCriticas, TipoPagamentoAuxiliar auxiliar) {
		// Requires the debit-document number and rejects bank, agency, account, cheque and PIX,
		// giving up to six messages in a single call.
		if (auxiliar.getTipoPagamentoDto().getNumeroDebitoAutomatico() == null
				|| auxiliar.getTipoPagamentoDto().getNumeroDebitoAutomatico().isEmpty()) {
			listaCriticas.add("O Nº do doc. de débito automático é obrigatório para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroBanco() != null 
				&& !auxiliar.getTipoPagamentoDto().getNumeroBanco().isEmpty()) {
			listaCriticas.add("O Código do banco para crédito em conta (FEBRABAN) não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroAgencia() != null 
				&& !auxiliar.getTipoPagamentoDto().getNumeroAgencia().isEmpty()) {
			listaCriticas.add("O Código da agência para crédito em conta não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroConta() != null 
				&& !auxiliar.getTipoPagamentoDto().getNumeroConta().isEmpty()) {
			listaCriticas.add("O Nº da conta bancária para crédito não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroCheque() != null
				&& !auxiliar.getTipoPagamentoDto().getNumeroCheque().isEmpty()) {
			listaCriticas.add("O Nº do cheque emitido não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroPix() != null 
				&& !auxiliar.getTipoPagamentoDto().getNumeroPix().isEmpty()) {
			listaCriticas.add("O Nº do Pagamento Instantâneo Brasileiro (PIX) não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
		
	}

	/**
	 * Validações para o Tipo Transferência
	 * 
	 * @param listaCriticas lista que conterá as críticas identificadas
	 * @param auxiliar objeto que tem os dados informados pelo usuário
	 */
	private static void validaTipoTransferencia(List<String> listaCriticas, TipoPagamentoAuxiliar auxiliar) {
		// Requires bank, agency and account separately, so a transfer missing all three gets three
		// messages, not one.
		if (auxiliar.getTipoPagamentoDto().getNumeroBanco() == null
				|| auxiliar.getTipoPagamentoDto().getNumeroBanco().isEmpty()) {
			listaCriticas.add("O Código do banco para crédito em conta (FEBRABAN) é obrigatório para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroAgencia() == null
				|| auxiliar.getTipoPagamentoDto().getNumeroAgencia().isEmpty()) {
			listaCriticas.add("O Código da agência para crédito em conta é obrigatório para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroConta() == null
				|| auxiliar.getTipoPagamentoDto().getNumeroConta().isEmpty()) {
			listaCriticas.add("O Nº da conta bancária para crédito é obrigatório para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
		// Cheque, debit-document and PIX numbers are rejected for transfers, just as bank data is
		// rejected for the other types.
		if (auxiliar.getTipoPagamentoDto().getNumeroCheque() != null
				&& !auxiliar.getTipoPagamentoDto().getNumeroCheque().isEmpty()) {
			listaCriticas.add("O Nº do cheque emitido não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroDebitoAutomatico() != null
				&& !auxiliar.getTipoPagamentoDto().getNumeroDebitoAutomatico().isEmpty()) {
			listaCriticas.add("O Nº do doc. de débito automático não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroPix() != null 
				&& !auxiliar.getTipoPagamentoDto().getNumeroPix().isEmpty()) {
			listaCriticas.add("O Nº do Pagamento Instantâneo Brasileiro (PIX) não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
		
	}

	/**
	 * Validações para o Tipo PIX
	 * 
	 * @param listaCriticas lista que conterá as críticas identificadas
	 * @param auxiliar objeto que tem os dados informados pelo usuário
	 */

	private static void validaTipoPix(List<String> listaCriticas, TipoPagamentoAuxiliar auxiliar) {
		// Requires the PIX number and rejects bank, agency, account, cheque and debit-document
		// numbers, so a valid PIX payment has only that field filled.
		if (auxiliar.getTipoPagamentoDto().getNumeroPix() == null 
				|| auxiliar.getTipoPagamentoDto().getNumeroPix().isEmpty()) {
			listaCriticas.add("O Nº do Pagamento Instantâneo Brasileiro (PIX) é obrigatório para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroBanco() != null 
				&& !auxiliar.getTipoPagamentoDto().getNumeroBanco().isEmpty()) {
			listaCriticas.add("O Código do banco para crédito em conta (FEBRABAN) não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroAgencia() != null 
				&& !auxiliar.getTipoPagamentoDto().getNumeroAgencia().isEmpty()) {
			listaCriticas.add("O Código da agência para crédito em conta não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroConta() != null 
				&& !auxiliar.getTipoPagamentoDto().getNumeroConta().isEmpty()) {
			listaCriticas.add("O Nº da conta bancária para crédito não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroCheque() != null
				&& !auxiliar.getTipoPagamentoDto().getNumeroCheque().isEmpty()) {
			listaCriticas.add("O Nº do cheque emitido não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
		if (auxiliar.getTipoPagamentoDto().getNumeroDebitoAutomatico() != null
				&& !auxiliar.getTipoPagamentoDto().getNumeroDebitoAutomatico().isEmpty()) {
			listaCriticas.add("O Nº do doc. de débito automático não deve ser informado para este tipo de pagamento ("
					+ auxiliar.getTipoPagamentoDto().getTipoPagamento().getDescricao() + ").");
		}
	}	
}
