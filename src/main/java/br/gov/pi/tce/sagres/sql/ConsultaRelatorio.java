/*
 * Supplies the SQL text behind the TCE schema reports: fixed queries kept as public constants, and
 * static builders that splice a reference month and year, or supplier filters, into larger
 * aggregate queries. Every builder that takes a month and year first passes both through numero,
 * which trims, parses and reprints them as whole numbers. It then reassigns its parameters, so
 * only those normalized digits are concatenated. Most totals are wrapped in CASE or COALESCE, so a
 * missing movement appears as zero instead of null. The builders only assemble and return text,
 * and only getReceitaOrcamentaria reads shared state: the management unit held in
 * Principal.unidadeGestora.
 */
package br.gov.pi.tce.sagres.sql;

import br.gov.pi.tce.sagres.gui.Principal;

/**
 * Holds no instance state; every member is static, so it is used without construction. Apart from
 * getReceitaOrcamentaria, which also depends on Principal.unidadeGestora, equal arguments always
 * yield equal text.
 */
public class ConsultaRelatorio {

	/**
	 * Lists each budget unit with its number and description, the description of its administering
	 * management unit, and its reference month and year. The LEFT JOIN on ID_UGESTORAADM keeps
	 * units whose administering unit has no row, leaving UGESTORA_DE_UGESTORA null. Although they
	 * are aliased UGESTORA_DT_MESREFERENCIA and UGESTORA_DT_ANOREFERENCIA, month and year come
	 * from the budget unit row. With no WHERE or ORDER BY, rows of every stored period come back
	 * in no guaranteed order.
	 */
	public static final String RELATORIO_UNIDADE_ORCAMENTARIA = "SELECT UNIDADEORCAMENTARIA.NU_UNORCAMENTARIA AS UNIDADEORCAMENTARIA_NU_UNORCAMENTARIA, UNIDADEORCAMENTARIA.DE_UORCAMENTARIA AS UNIDADEORCAMENTARIA_DE_UORCAMENTARIA, UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, UNIDADEORCAMENTARIA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, UNIDADEORCAMENTARIA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA 	FROM 	TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA 	left JOIN TCE.UGESTORA UGESTORA ON UGESTORA.ID_UGESTORA = UNIDADEORCAMENTARIA.ID_UGESTORAADM ";

	/**
	 * Pairs each program with the description of the management unit that owns it, plus the
	 * program number and reference period. The INNER JOIN leaves out any program whose ID_UGESTORA
	 * matches no unit. The tab escapes inside the literal are plain whitespace to the SQL parser.
	 */
	public static final String RELATORIO_PROGRAMA = "SELECT  \tUGESTORA.DE_UGESTORA AS DESCRICAO_UNIDADE,  \tPROGRAMA.DE_PROGRAMA AS DESCRICAO_PROGRAMA,  \tPROGRAMA.NU_PROGRAMA AS NUMERO_PROGRAMA,  \tPROGRAMA.DT_MESREFERENCIA AS MES_REFERENCIA,  \tPROGRAMA.DT_ANOREFERENCIA AS ANO_REFERENCIA  FROM  TCE.UGESTORA UGESTORA  INNER JOIN TCE.PROGRAMA PROGRAMA ON UGESTORA.ID_UGESTORA = PROGRAMA.ID_UGESTORA  ";

	/**
	 * Has the same shape as RELATORIO_PROGRAMA, but over actions, with NU_ACAO exposed as CODIGO.
	 * Its columns come in a different order, so code that reads results by position cannot share
	 * one layout between the two. Actions without a matching management unit are excluded by the
	 * inner join.
	 */
	public static final String RELATORIO_ACAO = "SELECT  \tUGESTORA.DE_UGESTORA AS DESCRICAO_UNIDADE_GESTORA,  \tACAO.DT_ANOREFERENCIA AS ANO_REFERENCIA,  \tACAO.DE_ACAO AS DESCRICAO_ACAO,  \tACAO.DT_MESREFERENCIA AS MES_REFERENCIA,  \tACAO.NU_ACAO AS CODIGO  FROM  TCE.UGESTORA UGESTORA  INNER JOIN TCE.ACAO ACAO ON UGESTORA.ID_UGESTORA = ACAO.ID_UGESTORA  ";

	/**
	 * Lists bank accounts with bank number, agency, account number, description and period. Both
	 * joins are inner, so an account appears only when its ID_BANCO and its ID_UGESTORAADM both
	 * resolve. The column aliased UGESTORA_DE_UGESTORA is filled from DE_CODUGESTORAADM of
	 * UGESTORAADM, not from the UGESTORA table.
	 */
	public static final String CONTAS_BANCARIAS = "SELECT  \tUGESTORAADM.DE_CODUGESTORAADM AS UGESTORA_DE_UGESTORA,  \tCADASTROCONTA.NU_AGENCIA AS CADASTROCONTA_NU_AGENCIA,  \tCADASTROCONTA.NU_CONTA AS CADASTROCONTA_NU_CONTA,  \tCODIGO_BANCO.NU_BANCO AS CODIGO_BANCO_NU_BANCO,  \tCADASTROCONTA.DT_MESREFERENCIA AS CADASTROCONTA_DT_MESREFERENCIA,  \tCADASTROCONTA.DT_ANOREFERENCIA AS CADASTROCONTA_DT_ANOREFERENCIA,  \tCADASTROCONTA.DE_CONTA AS CADASTROCONTA_DE_CONTA  FROM  TCE.CODIGO_BANCO CODIGO_BANCO  INNER JOIN TCE.CADASTROCONTA CADASTROCONTA ON CODIGO_BANCO.ID_BANCO = CADASTROCONTA.ID_BANCO  INNER JOIN TCE.UGESTORAADM UGESTORAADM ON CADASTROCONTA.ID_UGESTORAADM = UGESTORAADM.ID_UGESTORAADM  ";

	/**
	 * Lists the revenue codes used by each management unit per reference period. A unit can launch
	 * the same code many times in RECEITAORCAMENTARIA, and DISTINCT folds those launches into one
	 * row per unit, period and code. Code number and description are each selected twice, the
	 * second time as CODIGO_UG and DESCRICAO_CODIGO_UG. The copies are equal on every row, so
	 * DISTINCT behaves as if they were absent. The unit is matched by comparing the launch's
	 * ID_UGESTORAADM with UGESTORA.ID_UGESTORA.
	 */
	public static final String CODIGO_RECEITA_ORCAMENTARIA = " SELECT DISTINCT  	UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA,  	RELACIONAMENTORECEITAORCAMENTARIA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA,  	RELACIONAMENTORECEITAORCAMENTARIA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA,  	CODIGO_RECEITAORCAMENTARIA.NU_RECEITAORCTCE AS CODIGO_RECEITAORCAMENTARIA_NU_RECEITAORCTCE,  	CODIGO_RECEITAORCAMENTARIA.DE_RECEITAORCTCE AS CODIGO_RECEITAORCAMENTARIA_DE_RECEITAORCTCE,  	CODIGO_RECEITAORCAMENTARIA.NU_RECEITAORCTCE AS CODIGO_UG,  	CODIGO_RECEITAORCAMENTARIA.DE_RECEITAORCTCE AS DESCRICAO_CODIGO_UG   FROM  	TCE.UGESTORA UGESTORA  	INNER JOIN tce.RECEITAORCAMENTARIA RELACIONAMENTORECEITAORCAMENTARIA ON UGESTORA.ID_UGESTORA = RELACIONAMENTORECEITAORCAMENTARIA.ID_UGESTORAADM  	INNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CODIGO_RECEITAORCAMENTARIA ON RELACIONAMENTORECEITAORCAMENTARIA.ID_CODRECORCAMENTARIA = CODIGO_RECEITAORCAMENTARIA.ID_CODRECORCAMENTARIA  ";

	/**
	 * Lists the extra-budget revenue items linked to each management unit through
	 * RELACIONAMENTORECEITAEXTRA, taking the period from the link row. There is no DISTINCT here,
	 * so each link row yields its own output row. Both joins are inner, dropping links whose code
	 * or unit is missing.
	 */
	public static final String CODIGO_RECEITA_EXTRA_ORCAMENTARIA = "SELECT  UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA,  RELACIONAMENTORECEITAEXTRA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA,  RELACIONAMENTORECEITAEXTRA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA,  CODIGO_RECEITAEXTRA.NU_ITEMRECEITAEXTRATCE AS CODIGO_RECEITAEXTRA_NU_ITEMRECEITAEXTRATCE,  CODIGO_RECEITAEXTRA.DE_ITEMRECEITAEXTRATCE AS CODIGO_RECEITAEXTRA_DE_ITEMRECEITAEXTRATCE  FROM  TCE.CODIGO_RECEITAEXTRA CODIGO_RECEITAEXTRA  INNER JOIN TCE.RELACIONAMENTORECEITAEXTRA RELACIONAMENTORECEITAEXTRA ON CODIGO_RECEITAEXTRA.ID_CODRECEITAEXTRA = RELACIONAMENTORECEITAEXTRA.ID_CODRECEITAEXTRA  INNER JOIN TCE.UGESTORA UGESTORA ON RELACIONAMENTORECEITAEXTRA.ID_UGESTORA = UGESTORA.ID_UGESTORA   ";

	/**
	 * Totals paid expense per budget funding source. The text carries the tokens __MES_ATUAL__ and
	 * __ANO_ATUAL__, which must be replaced with numbers before it can run; nothing in this class
	 * performs that replacement. The sp subquery unions monthly PAGAMENTO sums with monthly
	 * PAGAMENTOESTORNO sums multiplied by -1. With payments of 100 in month 1 and 50 in month 3
	 * and a reversal of 20 in month 3, month 3 gives desp_paga_ate_mes 130 and desp_paga_no_mes
	 * 30. Double-quoted identifiers are case-sensitive, so their upper-case spelling must match
	 * the stored names.
	 */
	public static final String DEMONSTRATIVO_DESPESA_PAGA_FONTE_RECURSO = " SELECT UGESTORA.\"DE_UGESTORA\" AS UGESTORA_DE_UGESTORA,        UGESTORA.\"DT_MESREFERENCIA\" AS UGESTORA_DT_MESREFERENCIA,        UGESTORA.\"DT_ANOREFERENCIA\" AS UGESTORA_DT_ANOREFERENCIA,        TIPO_FONTERECURSOORCAMENTARIA.\"NU_TIPOFONTERECURSOORC\" AS TIPO_FONTERECURSOORCAMENTARIA_NU_TIPOFONTERECURSOORC,        TIPO_FONTERECURSOORCAMENTARIA.\"DE_TIPOFONTERECURSOORC\" AS TIPO_FONTERECURSOORCAMENTARIA_DE_TIPOFONTERECURSOORC,        sum((case when (sp.VL_PAGAMENTO) is null then 0.0 else sp.VL_PAGAMENTO end)) as desp_paga_ate_mes,        sum((case when sp.\"DT_MESREFERENCIA\" = __MES_ATUAL__ then (case when (sp.VL_PAGAMENTO) is null then 0.0 else sp.VL_PAGAMENTO end) else 0.0 end)) desp_paga_no_mes        FROM \"TCE\".\"TIPO_FONTERECURSOORCAMENTARIA\" TIPO_FONTERECURSOORCAMENTARIA        LEFT JOIN \"TCE\".\"EMPENHO\" EMPENHO ON TIPO_FONTERECURSOORCAMENTARIA.\"ID_TIPOFONTERECURSOORC\" = EMPENHO.\"ID_FONTERECURSO\"        left join (select ssp.ID_EMPENHOS as ID_EMPENHO,                          ssp.DT_MESREFERENCIA as DT_MESREFERENCIA,                          sum((case when ssp.VL_PAGAMENTO is null then 0.0 else ssp.VL_PAGAMENTO end)) as VL_PAGAMENTO                            from tce.PAGAMENTO ssp                            where ssp.\"DT_ANOREFERENCIA\" = __ANO_ATUAL__                            AND ssp.\"DT_MESREFERENCIA\" >= 1                            AND ssp.\"DT_MESREFERENCIA\" <= __MES_ATUAL__                            group by ssp.ID_EMPENHOS, ssp.DT_MESREFERENCIA                    union                     select sspe.ID_EMPENHO as ID_EMPENHO,                           sspe.DT_MESREFERENCIA as DT_MESREFERENCIA,                       sum((case when sspe.VL_ESTORNOPAGAMENTO is null then 0.0 else (sspe.VL_ESTORNOPAGAMENTO*(-1)) end)) as VL_PAGAMENTO                    from tce.PAGAMENTOESTORNO sspe                    where sspe.\"DT_ANOREFERENCIA\" = __ANO_ATUAL__                    AND sspe.\"DT_MESREFERENCIA\" >= 1                    AND sspe.\"DT_MESREFERENCIA\" <= __MES_ATUAL__                    group by sspe.ID_EMPENHO, sspe.DT_MESREFERENCIA ) as sp on EMPENHO.ID_EMPENHOs = sp.ID_EMPENHO        LEFT JOIN \"TCE\".\"UGESTORA\" UGESTORA ON Empenho.\"ID_UGESTORA\" = UGESTORA.\"ID_UGESTORA\"        GROUP BY UGESTORA.\"DE_UGESTORA\",        UGESTORA.\"DT_MESREFERENCIA\",        UGESTORA.\"DT_ANOREFERENCIA\",        TIPO_FONTERECURSOORCAMENTARIA.\"NU_TIPOFONTERECURSOORC\",        TIPO_FONTERECURSOORCAMENTARIA.\"DE_TIPOFONTERECURSOORC\"";

	/**
	 * Shows each monthly bank balance next to the net of its reconciliation entries. Entries whose
	 * NU_TIPOCONCILIACAO is 4 or 5 are subtracted and all others added, so entries of 200 under
	 * type 1 and 50 under type 4 give CONCILIACOES 150. A balance with no entries has a null SUM
	 * and shows 0.00. Grouping on unit, period, bank, account and VL_SALDO yields one row per
	 * distinct combination, so two balances equal on all of these would merge. The management unit
	 * join is inner, so balances without a unit are omitted.
	 */
	public static final String SALDO_MENSAL = "SELECT  \tUGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA,  \tSALDOMENSAL.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA,  \tSALDOMENSAL.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA,  \tCODIGO_BANCO.NU_BANCO AS CODIGO_BANCO_NU_BANCO,  \tCADASTROCONTA.NU_CONTA AS CADASTROCONTA_NU_CONTA,  \tCADASTROCONTA.DE_CONTA AS CADASTROCONTA_DE_CONTA,  \tSALDOMENSAL.VL_SALDO AS SALDO_DO_EXTRATO,  \t(CASE  \t\tWHEN SUM(CONCILIACAOBANCARIA.VL_CONCILIADO) IS NULL  \t\tTHEN 0.00  \t\tELSE SUM((case when tipo_conciliacao.NU_TIPOCONCILIACAO in (4,5) then CONCILIACAOBANCARIA.VL_CONCILIADO * -1  ELSE CONCILIACAOBANCARIA.VL_CONCILIADO end))END) AS CONCILIACOES   FROM  \tTCE.SALDOMENSAL SALDOMENSAL  \tLEFT JOIN TCE.CONCILIACAOBANCARIA CONCILIACAOBANCARIA ON SALDOMENSAL.ID_SALDOMENSAL = CONCILIACAOBANCARIA.ID_SALDOMENSAL  	LEFT JOIN TCE.TIPO_CONCILIACAO TIPO_CONCILIACAO ON CONCILIACAOBANCARIA.ID_TIPOCONCILIACAO = TIPO_CONCILIACAO.ID_TIPOCONCILIACAO  	INNER JOIN TCE.UGESTORA UGESTORA ON SALDOMENSAL.ID_UGESTORA = UGESTORA.ID_UGESTORA  	LEFT JOIN TCE.CADASTROCONTA CADASTROCONTA ON SALDOMENSAL.ID_CADASTROCONTAS = CADASTROCONTA.ID_CADASTROCONTAS  	LEFT JOIN TCE.CODIGO_BANCO CODIGO_BANCO ON CADASTROCONTA.ID_BANCO = CODIGO_BANCO.ID_BANCO   GROUP BY  	UGESTORA.DE_UGESTORA,  	SALDOMENSAL.DT_MESREFERENCIA,  	SALDOMENSAL.DT_ANOREFERENCIA,  	CODIGO_BANCO.NU_BANCO,  	CADASTROCONTA.NU_CONTA,  	CADASTROCONTA.DE_CONTA,  	SALDOMENSAL.VL_SALDO   ";

	/**
	 * Details the budget per dotation: budget unit, management unit, period, the full functional
	 * and programmatic classification, and the budgeted VL_ORCADO. Every classification join is
	 * inner, so a dotation missing any of function, subfunction, program, action, economic
	 * category, nature, modality or element is left out. Only the management unit is a LEFT JOIN
	 * and may come back null. Each concatenated fragment ends in spaces, so adjacent pieces never
	 * run together into one token.
	 */
	public static final String RELATORIO_QDD = "select uo.NU_UNORCAMENTARIA codUO, uo.DE_UORCAMENTARIA descUO, ug.NU_UGESTORA codUG, ug.DE_UGESTORA descUG, do.DT_ANOREFERENCIA anoRef, do.DT_MESREFERENCIA mesRef, "
			+ "cf.NU_FUNCAO as funcao, csf.NU_SUBFUNCAO as subfuncao, pr.NU_PROGRAMA as programa, ac.NU_ACAO as acao, "
			+ "ac.DE_ACAO as descAcao, cce.NU_CATECONOMICA as catEconomica, cnd.NU_NATDESPESA as natDespesa,  "
			+ "cmd.NU_MODALIDADEDESPESA as modDespesa, ced.NU_ELEMENTODESPESA as eleDespesa, ced.DE_ELEMENTO as descEleDespesa,  "
			+ "do.VL_ORCADO as vlDotacao   "
			+ "from tce.UNIDADEORCAMENTARIA uo join tce.DOTACAO do on uo.ID_UNORCAMENTARIA = do.ID_UNORCAMENTARIA   "
			+ "left join tce.UGESTORA ug on do.ID_UGESTORA = ug.ID_UGESTORA   "
			+ "join tce.CODIGO_FUNCAO cf on do.ID_CODFUNCAO = cf.ID_CODFUNCAO   "
			+ "join tce.CODIGO_SUBFUNCAO csf on do.ID_CODSUBFUNCAO = csf.ID_CODSUBFUNCAO   "
			+ "join tce.PROGRAMA pr on do.ID_PROGRAMA = pr.ID_PROGRAMA   "
			+ "join tce.ACAO ac on do.ID_ACAO = ac.ID_ACAO   "
			+ "join tce.CODIGO_CATEGORIAECONOMICA cce on do.ID_CODCATECONOMICA = cce.ID_CODCATECONOMICA   "
			+ "join tce.CODIGO_NATUREZADESPESA cnd on do.ID_CODNATDESPESA = cnd.ID_CODNATDESPESA   "
			+ "join tce.CODIGO_MODALIDADEDESPESA cmd on do.ID_MODALIDADEDESPESA = cmd.ID_MODALIDADEDESPESA   "
			+ "join tce.CODIGO_ELEMENTODESPESA ced on do.ID_CODELEMENTODESPESA = ced.ID_CODELEMENTODESPESA ";

	/**
	 * Lists political agents per management unit with their type, CPF and RG numbers and e-mail.
	 * Both joins are inner, so an agent whose unit or type has no row is not listed. Month and
	 * year come from the agent row despite their UGESTORA_ aliases.
	 */
	public static final String RELATORIO_AGENTES_POLITICOS = "SELECT  	UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA,  	AGENTEPOLITICO.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA,  	AGENTEPOLITICO.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA,  	AGENTEPOLITICO.NO_AGENTEPOLITICO AS AGENTEPOLITICO_NO_AGENTEPOLITICO,  	TIPO_AGENTEPOLITICO.DE_TIPOAGENTEPOLITICO AS TIPO_AGENTEPOLITICO_DE_TIPOAGENTEPOLITICO,  	AGENTEPOLITICO.NU_CPF AS AGENTEPOLITICO_NU_CPF,  	AGENTEPOLITICO.NU_RG AS AGENTEPOLITICO_NU_RG,  	AGENTEPOLITICO.NM_EMAIL AS AGENTEPOLITICO_NM_EMAIL  FROM  	TCE.UGESTORA UGESTORA  	INNER JOIN TCE.AGENTEPOLITICO AGENTEPOLITICO ON UGESTORA.ID_UGESTORA = AGENTEPOLITICO.ID_UGESTORA  	INNER JOIN TCE.TIPO_AGENTEPOLITICO TIPO_AGENTEPOLITICO ON AGENTEPOLITICO.ID_TIPOAGENTEPOLITICO = TIPO_AGENTEPOLITICO.ID_TIPOAGENTEPOLITICO ";

	/**
	 * Lists expense authorizers with their agent, budget unit, CPF and term start and end dates.
	 * The management unit join needs two matches at once: the agent's ID_UGESTORA and the
	 * ORDENADOR row's ID_UGESTORA must both equal the same unit. An authorizer recorded under a
	 * unit other than the agent's own is therefore dropped. All joins are inner, so a missing
	 * budget unit also removes the row.
	 */
	public static final String RELATORIO_ORDENADORES_DE_DESPESAS = "SELECT  	UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA,  	ORDENADOR.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA,  	ORDENADOR.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA,  	UNIDADEORCAMENTARIA.DE_UORCAMENTARIA AS UNIDADEORCAMENTARIA_DE_UORCAMENTARIA,  	AGENTEPOLITICO.NO_AGENTEPOLITICO AS AGENTEPOLITICO_NO_AGENTEPOLITICO,  	ORDENADOR.DT_INICIO AS ORDENADOR_DT_INICIO,  	ORDENADOR.DT_FINAL AS ORDENADOR_DT_FINAL,  	AGENTEPOLITICO.NU_CPF AS AGENTEPOLITICO_NU_CPF  FROM  	TCE.AGENTEPOLITICO AGENTEPOLITICO  	INNER JOIN TCE.ORDENADOR ORDENADOR ON AGENTEPOLITICO.ID_AGENTESPOLITICOS = ORDENADOR.ID_AGENTEPOLITICO  	INNER JOIN TCE.UGESTORA UGESTORA ON AGENTEPOLITICO.ID_UGESTORA = UGESTORA.ID_UGESTORA AND UGESTORA.ID_UGESTORA = ORDENADOR.ID_UGESTORA   	INNER JOIN TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA ON ORDENADOR.ID_UNORCAMENTARIA = UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA ";

	/**
	 * Normalizes a numeric argument before it is spliced into SQL. It trims surrounding
	 * whitespace, parses the rest as a long and prints it back, so " 07 " becomes "7" and "+5"
	 * becomes "5". Anything that is not an optional sign followed by digits makes Long.parseLong
	 * throw NumberFormatException. That includes an empty or blank string and a value beyond the
	 * long range. The exception propagates to the caller and aborts the query build.
	 */
	private static String numero(String valor) {
		// A null argument is returned as null without parsing. The builders then concatenate it,
		// so the word null is written into the SQL wherever the number would have gone.
		if (valor == null) {
			return null;
		}
		// Returning the reprinted value rather than the raw input lets callers concatenate it
		// directly. Leading zeros and a plus sign are dropped, while a minus sign is kept, so "-3"
		// stays "-3".
		return String.valueOf(Long.parseLong(valor.trim()));
	}

	/**
	 * Lists the EMPENHO rows of one month and year with their classification. For each EMPENHO it
	 * adds the reinforcement, reversal, payment, withholding, payment reversal, settlement and
	 * settlement reversal totals recorded in that same month and year.
	 */
	public static String getRelacaoDeEmpenhos(String mes, String ano) {
		// The parameters are reassigned, so all eight month filters and all eight year filters
		// below use the same normalized value; mes "03" is written as 3 each time.
		mes = numero(mes);
		// The string is built only after both values parse, so a bad year throws before any text
		// exists and no partial query is ever returned.
		ano = numero(ano);
		// The query starts from UGESTORA and left-joins EMPENHO, but the final WHERE on EMPENHO
		// month and year drops unmatched units, so only EMPENHO rows of the period appear. Each
		// movement is pre-summed per EMPENHO in its own subquery limited to the same period, so no
		// join multiplies one EMPENHO's rows. Those totals sit in GROUP BY, while VL_EMPENHO and
		// the reinforcement are summed. CASE turns an absent total into 0.00: payment items of 100
		// and 40 in month 3 give PAGAMENTO_VL_PAGAMENTO 140 for mes 3 and 0.00 for mes 4.
		String sql = "\n" + "SELECT empenho.nu_empenho                    AS EMPENHO_NU_EMPENHO, \n"
				+ "       ugestora.de_ugestora                  AS UGESTORA_DESCRICAO, \n"
				+ "       empenho.dt_mesreferencia              AS MES_REFERENCIA, \n"
				+ "       empenho.dt_anoreferencia              AS ANO_REFERENCIA, \n"
				+ "       dotacao.nu_classificacao              AS CODIGO_ELEMENTODESPESA_NU_ELEMENTODESPESA, \n"
				+ "       CASE \n" + "         WHEN Sum(empenho.vl_empenho) IS NULL THEN 0.00 \n"
				+ "         ELSE Sum(empenho.vl_empenho) \n" + "       END                                   AS EMPENHO_VL_EMPENHO, \n"
				+ "       CASE \n" + "         WHEN Sum(empenhoreforco.vl_reforco) IS NULL THEN 0.00 \n"
				+ "         ELSE Sum(empenhoreforco.vl_reforco) \n" + "       END                                   AS EMPENHOREFORCO_VL_EMPENHOREFORCO, \n"
				+ "       CASE \n" + "         WHEN ( EMPENHOESTORNO.vl_estorno ) IS NULL THEN 0.00 \n"
				+ "         ELSE ( EMPENHOESTORNO.vl_estorno ) \n" + "       END                                   AS EMPENHO_ESTORNO, \n"
				+ "       CASE \n" + "         WHEN ( PAGAMENTO.vl_pagamento ) IS NULL THEN 0.00 \n"
				+ "         ELSE ( PAGAMENTO.vl_pagamento ) \n" + "       END                                   AS PAGAMENTO_VL_PAGAMENTO, \n"
				+ "       CASE \n" + "         WHEN ( RETENCAO.vl_retencao ) IS NULL THEN 0.00 \n"
				+ "         ELSE ( RETENCAO.vl_retencao ) \n" + "       END                                   AS RETENCAO_VL_RETENCAO, \n"
				+ "       CASE \n" + "         WHEN ( PAGAMENTOESTORNO.vl_estornopagamento ) IS NULL THEN 0.00 \n"
				+ "         ELSE ( PAGAMENTOESTORNO.vl_estornopagamento ) \n" + "       END                                   AS PAGAMENTOESTORNO_VL_ESTORNOPAGAMENTO, \n"
				+ "       CASE \n" + "         WHEN ( LIQUIDACAO.vl_liquida ) IS NULL THEN 0.00 \n"
				+ "         ELSE ( LIQUIDACAO.vl_liquida ) \n" + "       END                                   AS LIQUIDACAO_VL_LIQUIDACAO, \n"
				+ "       CASE \n" + "         WHEN ( ESTORNOLIQUIDACAO.vl_estornoliquida ) IS NULL THEN 0.00 \n"
				+ "         ELSE ( ESTORNOLIQUIDACAO.vl_estornoliquida ) \n" + "       END                                   AS ESTORNOLIQUIDACAO_VL_ESTORNOLIQUIDACAO, \n"
				+ "       unidadeorcamentaria.nu_unorcamentaria AS NU_UNORCAMENTARIA, \n"
				+ "       codigo_funcao.nu_funcao               AS CODIGO_FUNCAO_NU_FUNCAO, \n"
				+ "       codigo_subfuncao.nu_subfuncao         AS CODIGO_SUBFUNCAO_NU_SUBFUNCAO, \n"
				+ "       programa.nu_programa                  AS PROGRAMA_NU_PROGRAMA, \n"
				+ "       acao.nu_acao                          AS ACAO_NU_ACAO \n" + "FROM   tce.ugestora UGESTORA \n"
				+ "       LEFT JOIN tce.empenho EMPENHO \n" + "              ON ugestora.id_ugestora = empenho.id_ugestora \n"
				+ "       LEFT JOIN (SELECT ER.id_empenhos AS ID_EMPENHOS, \n"
				+ "                         Sum(( CASE \n" + "                                 WHEN ER.vl_reforco IS NULL THEN 0.0 \n"
				+ "                                 ELSE ER.vl_reforco \n" + "                               END ))   AS VL_REFORCO \n"
				+ "                  FROM   tce.empenhoreforco AS ER \n" + "                  WHERE  ER.dt_mesreferencia = " + mes
				+ " \n" + "                         AND ER.dt_anoreferencia = " + ano + " \n"
				+ "                  GROUP  BY ER.id_empenhos) EMPENHOREFORCO \n"
				+ "              ON empenhoreforco.id_empenhos = empenho.id_empenhos \n" + "       LEFT JOIN tce.dotacao DOTACAO \n"
				+ "              ON dotacao.id_dotacao = empenho.id_dotacao \n" + "       LEFT JOIN tce.unidadeorcamentaria UNIDADEORCAMENTARIA \n"
				+ "              ON dotacao.id_unorcamentaria = unidadeorcamentaria.id_unorcamentaria \n"
				+ "       LEFT JOIN tce.codigo_funcao CODIGO_FUNCAO \n" + "              ON dotacao.id_codfuncao = codigo_funcao.id_codfuncao \n"
				+ "       LEFT JOIN tce.codigo_subfuncao CODIGO_SUBFUNCAO \n"
				+ "              ON dotacao.id_codsubfuncao = codigo_subfuncao.id_codsubfuncao \n" + "       LEFT JOIN tce.programa PROGRAMA \n"
				+ "              ON dotacao.id_programa = programa.id_programa \n" + "       LEFT JOIN tce.acao ACAO \n"
				+ "              ON dotacao.id_acao = acao.id_acao \n" + "       LEFT JOIN tce.codigo_elementodespesa CODIGO_ELEMENTODESPESA \n"
				+ "              ON dotacao.id_codelementodespesa = codigo_elementodespesa.id_codelementodespesa \n"
				+ "       LEFT JOIN (SELECT PG.id_empenhos AS ID_EMPENHOS, \n" + "                         Sum(( CASE \n"
				+ "                                 WHEN PG_ITEM.vl_pagamento IS NULL THEN 0.0 \n"
				+ "                                 ELSE PG_ITEM.vl_pagamento \n" + "                               END ))   AS VL_PAGAMENTO \n"
				+ "                  FROM   tce.pagamento AS PG \n" + "                         INNER JOIN tce.pagamento_item AS PG_ITEM \n"
				+ "                                 ON PG.id_pagamentos = PG_ITEM.id_pagamentos \n" + "                  WHERE  PG.dt_mesreferencia = " + mes
				+ " \n" + "                         AND PG.dt_anoreferencia = " + ano + " \n"
				+ "                  GROUP  BY PG.id_empenhos) PAGAMENTO \n" + "              ON empenho.id_empenhos = PAGAMENTO.id_empenhos \n"
				+ "       LEFT JOIN (SELECT PG.id_empenhos AS ID_EMPENHOS, \n" + "                         Sum(( CASE \n"
				+ "                                 WHEN R.vl_retencao IS NULL THEN 0.0 \n" + "                                 ELSE R.vl_retencao \n"
				+ "                               END ))   AS VL_RETENCAO \n" + "                  FROM   tce.pagamento AS PG, \n"
				+ "                         tce.retencao AS R \n" + "                  WHERE  PG.dt_mesreferencia = " + mes + " \n"
				+ "                         AND PG.dt_anoreferencia = " + ano + " \n"
				+ "                         AND R.id_pagamentos = PG.id_pagamentos \n" + "                  GROUP  BY PG.id_empenhos) RETENCAO \n"
				+ "              ON empenho.id_empenhos = RETENCAO.id_empenhos \n" + "       LEFT JOIN (SELECT PGE.id_empenho AS ID_EMPENHO, \n"
				+ "                         Sum(( CASE \n" + "                                 WHEN PGE.vl_estorno IS NULL THEN 0.0 \n"
				+ "                                 ELSE PGE.vl_estorno \n" + "                               END ))   AS VL_ESTORNO \n"
				+ "                  FROM   tce.empenhoestorno AS PGE \n" + "                  WHERE  PGE.dt_mesreferencia = " + mes + " \n"
				+ "                         AND PGE.dt_anoreferencia = " + ano + " \n"
				+ "                  GROUP  BY PGE.id_empenho) EMPENHOESTORNO \n"
				+ "              ON empenho.id_empenhos = EMPENHOESTORNO.id_empenho \n"
				+ "       LEFT JOIN (SELECT PGEE.id_empenho AS ID_EMPENHO, \n" + "                         Sum(( CASE \n"
				+ "                                 WHEN PGEE.vl_estornopagamento IS NULL THEN 0.0 \n"
				+ "                                 ELSE PGEE.vl_estornopagamento \n" + "                               END ))    AS VL_ESTORNOPAGAMENTO \n"
				+ "                  FROM   tce.pagamentoestorno AS PGEE \n" + "                  WHERE  PGEE.dt_mesreferencia = " + mes + " \n"
				+ "                         AND PGEE.dt_anoreferencia = " + ano + " \n"
				+ "                  GROUP  BY PGEE.id_empenho) PAGAMENTOESTORNO \n"
				+ "              ON empenho.id_empenhos = PAGAMENTOESTORNO.id_empenho \n"
				+ "              LEFT JOIN (SELECT LI.id_empenhos AS ID_EMPENHO, \n" + "                             Sum(( CASE \n"
				+ "                                     WHEN LI.vl_liquida IS NULL THEN 0.0 \n"
				+ "                                     ELSE LI.vl_liquida \n" + "                                   END ))   AS VL_LIQUIDA \n"
				+ "                      FROM   tce.Liquidacao AS LI \n" + "                      WHERE  LI.dt_mesreferencia = " + mes
				+ " \n" + "                             AND LI.dt_anoreferencia = " + ano + " \n"
				+ "                      GROUP  BY LI.id_empenhos) LIQUIDACAO \n"
				+ "                  ON empenho.id_empenhos = LIQUIDACAO.id_empenho \n"
				+ "               LEFT JOIN (SELECT LIE.id_empenho AS ID_EMPENHO, \n"
				+ "                             Sum(( CASE \n" + "                                     WHEN LIE.vl_estornoliquida IS NULL THEN 0.0 \n"
				+ "                                     ELSE LIE.vl_estornoliquida \n" + "                                   END ))   AS VL_ESTORNOLIQUIDA \n"
				+ "                      FROM   tce.LiquidacaoEstorno AS LIE \n" + "                      WHERE  LIE.dt_mesreferencia = " + mes + " \n"
				+ "                             AND LIE.dt_anoreferencia = " + ano + " \n"
				+ "                      GROUP  BY LIE.id_empenho) ESTORNOLIQUIDACAO \n" + "                  ON empenho.id_empenhos = ESTORNOLIQUIDACAO.id_empenho \n"
				+ "WHERE  empenho.dt_mesreferencia = " + mes + " \n" + "       AND empenho.dt_anoreferencia = " + ano + " \n"
				+ "GROUP  BY empenho.nu_empenho, \n" + "          ugestora.de_ugestora, \n"
				+ "          empenho.dt_mesreferencia, \n" + "          empenho.dt_anoreferencia, \n"
				+ "          dotacao.nu_classificacao, \n" + "          unidadeorcamentaria.nu_unorcamentaria, \n"
				+ "          codigo_funcao.nu_funcao, \n" + "          codigo_subfuncao.nu_subfuncao, \n"
				+ "          programa.nu_programa, \n" + "          acao.nu_acao, \n" + "          EMPENHOESTORNO.vl_estorno, \n"
				+ "          PAGAMENTO.vl_pagamento, \n" + "          RETENCAO.vl_retencao, \n"
				+ "          PAGAMENTOESTORNO.vl_estornopagamento, \n" + "          LIQUIDACAO.vl_liquida, \n"
				+ "          ESTORNOLIQUIDACAO.vl_estornoliquida \n" + "ORDER  BY unidadeorcamentaria.nu_unorcamentaria ASC ";
		// The text orders rows by budget unit number only, so rows within one unit come in no
		// guaranteed order. The RETENCAO subquery joins PAGAMENTO and RETENCAO through a comma
		// list plus a WHERE condition, which acts as an inner join.
		return sql;
	}

	/**
	 * Lists every EMPENHO under each dotation together with its element, budget unit and
	 * management unit. Beside the value committed in the requested month it shows that month's
	 * reversals, payments, withholdings, payment reversals and reinforcements.
	 */
	public static String getDemonDespesaEmpenhadaPagaNoMes(String mes, String ano) {
		// Normalized once, so the six places below that test month and year all receive identical
		// digits.
		mes = numero(mes);
		// A null year would turn every DT_ANOREFERENCIA equality into a comparison with null. Such
		// a comparison matches no row, so every period-limited amount would read 0.00.
		ano = numero(ano);
		// There is no outer WHERE, so every EMPENHO whose dotation resolves its element, budget
		// unit and management unit is listed; the period only decides which amounts count.
		// EMPENHO_VL_EMPENHO is the committed value when the row's own month and year match,
		// otherwise 0.00. In t1, t2, t3 and the reinforcement subquery the period test sits in the
		// LEFT JOIN's ON clause. An out-of-period movement therefore gets a null em.ID_EMPENHOS
		// and is summed into a null-keyed group that joins nothing. A reversal of 30 in month 5
		// shows 30 for mes 5 and 0.00 for mes 6.
		String sql = "select UGESTORA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, \n"
				+ "   UGESTORA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA,\n"
				+ "   UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA,\n"
				+ "   dotacao.NU_CLASSIFICACAO as dotacao_nu_classificacao, \n"
				+ "   elementoDespesa.DE_ELEMENTO AS CODIGO_ELEMENTODESPESA_DE_ELEMENTO,\n"
				+ "   unidadeOrcamentaria.NU_UNORCAMENTARIA AS UNIDADEORCAMENTARIA_NU_UNORCAMENTARIA, \n"
				+ "   unidadeOrcamentaria.DE_UORCAMENTARIA AS UNIDADEORCAMENTARIA_DE_UORCAMENTARIA, \n"
				+ "   dotacao.ID_DOTACAO as id_dotacao, \n" + "   em.ID_EMPENHOS, \n"
				+ "   sum (case when (em.DT_MESREFERENCIA = " + mes + " and em.DT_ANOREFERENCIA = " + ano
				+ ") then em.VL_EMPENHO else 0.00 end) AS EMPENHO_VL_EMPENHO, \n"
				+ "   (case when t1.valorEstornoEmpenho is null then 0.00 else t1.valorEstornoEmpenho end)"
				+ "AS EMPENHOESTORNO_VL_EMPENHO_ESTORNO, \n"
				+ "   (case when t2.valorPagamento is null then 0.00 else t2.valorPagamento end)"
				+ "AS PAGAMENTO_VL_PAGAMENTO, \n"
				+ "   (case when t4.valorRetencao is null then 0.00 else t4.valorRetencao end)"
				+ "AS RETENCAO_VL_RETENCAO, \n"
				+ "   (case when t3.valorEstornoPagamento is null then 0.00 else t3.valorEstornoPagamento end)"
				+ "AS PAGAMENTOESTORNO, \n"
				+ "   (case when EMPENHOREFORCO.valorReforco is null then 0.00 else EMPENHOREFORCO.valorReforco end) "
				+ "AS EMPENHO_REFORCO \n" + "from tce.DOTACAO dotacao \n" + "   inner join tce.CODIGO_ELEMENTODESPESA elementoDespesa \n"
				+ "       on elementoDespesa.ID_CODELEMENTODESPESA = dotacao.ID_CODELEMENTODESPESA \n"
				+ "   inner join tce.UNIDADEORCAMENTARIA unidadeOrcamentaria \n"
				+ "       on unidadeOrcamentaria.ID_UNORCAMENTARIA = dotacao.ID_UNORCAMENTARIA \n" + "   inner join tce.UGESTORA ugestora \n"
				+ "       on ugestora.ID_UGESTORA = dotacao.ID_UGESTORA \n" + "   inner join tce.EMPENHO em \n"
				+ "       on em.ID_DOTACAO=dotacao.ID_DOTACAO \n" + "   left join (select sum(ee.VL_ESTORNO) as valorEstornoEmpenho, em.id_empenhos as id_empenhos \n"
				+ "            from tce.EMPENHOESTORNO ee \n" + "               left join tce.EMPENHO em \n"
				+ "                   on em.ID_EMPENHOS=ee.ID_EMPENHO " + " and ee.DT_MESREFERENCIA = " + mes + " and ee.DT_ANOREFERENCIA = " + ano + "  \n"
				+ "            group by em.ID_EMPENHOS) as t1 \n" + "       on t1.ID_EMPENHOS=em.ID_EMPENHOS \n"
				+ "   left join (select sum(CASE WHEN PG_ITEM.VL_PAGAMENTO IS NULL THEN 0.0 ELSE PG_ITEM.VL_PAGAMENTO END) as valorPagamento, em.id_empenhos as id_empenhos  \n"
				+ "               from tce.PAGAMENTO pg \n" + "                   INNER JOIN TCE.PAGAMENTO_ITEM AS PG_ITEM \n"
				+ "                       ON PG.ID_PAGAMENTOS = PG_ITEM.ID_PAGAMENTOS \n" + "                   left join tce.EMPENHO em \n"
				+ "                       on em.ID_EMPENHOS=pg.ID_EMPENHOS and pg.DT_MESREFERENCIA = " + mes + " and pg.DT_ANOREFERENCIA = " + ano + " \n"
				+ "               group by em.ID_EMPENHOS) as t2 \n" + "       on t2.ID_EMPENHOS=em.ID_EMPENHOS \n"
				+ "   left join (select sum(r.VL_RETENCAO) as valorRetencao, pg.id_empenhos as id_empenhos \n"
				+ "               from tce.PAGAMENTO pg, \n" + "                   tce.RETENCAO r \n"
				+ "               where pg.DT_MESREFERENCIA = " + mes + " and pg.DT_ANOREFERENCIA = " + ano
				+ " and pg.ID_PAGAMENTOS = r.ID_PAGAMENTOS \n" + "               group by pg.ID_EMPENHOS) as t4 \n"
				+ "       on t4.ID_EMPENHOS=em.ID_EMPENHOS \n"
				+ "   left join (select sum(pge.VL_ESTORNOPAGAMENTO) as valorEstornoPagamento, em.id_empenhos as id_empenhos \n"
				+ "               from tce.PAGAMENTOESTORNO pge \n" + "                   left join tce.EMPENHO em \n"
				+ "                       on pge.ID_EMPENHO=em.ID_EMPENHOS and pge.DT_MESREFERENCIA = " + mes + " and pge.DT_ANOREFERENCIA = " + ano + "\n"
				+ "               group by em.ID_EMPENHOS) as t3 \n" + "       on t3.ID_EMPENHOS=em.ID_EMPENHOS \n"
				+ "   left join (select sum(VL_REFORCO) as valorReforco, em.id_empenhos as id_empenhos  \n"
				+ "               from tce.EMPENHOREFORCO EMPENHOREFORCO  \n" + "                   left join tce.EMPENHO em\n"
				+ "                       on em.ID_EMPENHOS=EMPENHOREFORCO.ID_EMPENHOS  and EMPENHOREFORCO.DT_MESREFERENCIA = " + mes
				+ " and EMPENHOREFORCO.DT_ANOREFERENCIA = " + ano + "\n" + "               group by em.ID_EMPENHOS) as EMPENHOREFORCO \n"
				+ "       on EMPENHOREFORCO.ID_EMPENHOS=em.ID_EMPENHOS \n" + " group by UGESTORA.DT_MESREFERENCIA, \n"
				+ "   UGESTORA.DT_ANOREFERENCIA, \n" + "   UGESTORA.DE_UGESTORA, \n" + "   dotacao.NU_CLASSIFICACAO, \n"
				+ "   elementoDespesa.DE_ELEMENTO, \n" + "   unidadeOrcamentaria.NU_UNORCAMENTARIA, \n"
				+ "   unidadeOrcamentaria.DE_UORCAMENTARIA, \n" + "   dotacao.ID_DOTACAO, \n" + "   em.ID_EMPENHOS, \n"
				+ "   t1.valorEstornoEmpenho, \n" + "   t2.valorPagamento, \n" + "   t3.valorEstornoPagamento, \n" + "   t4.valorRetencao, \n"
				+ "   EMPENHOREFORCO.valorReforco \n" + " order by em.ID_EMPENHOS";
		// t4 puts its period test in WHERE rather than in a join condition, so out-of-period
		// payments are removed before grouping instead of landing in a null group. The returned
		// text orders rows by EMPENHO id.
		return sql;
	}

	/**
	 * Builds the budget update statement per dotation and budget unit. It covers the initial
	 * budget, the supplementary, special and extraordinary credits and annulments accumulated up
	 * to the requested month, the committed amount net of reversals, and the resulting updated
	 * dotation.
	 */
	public static String getDemAtualizacaoOrcamentaria(String mes, String ano) {
		// The normalized month becomes the upper bound of every BETWEEN 1 AND range, so each
		// credit, annulment and committed total runs from month 1 through mes.
		mes = numero(mes);
		// The year appears only once, in the final WHERE on the joined alteration rows; the SU,
		// ES, EX, AN and EMP subqueries filter by month alone.
		ano = numero(ano);
		// Each credit column comes from its own subquery, grouped by budget unit and dotation and
		// selected by alteration type number: 1 to 4 for SUPLEMENTAR, 6 to 9 for ESPECIAL, 10 for
		// EXTRAORDINARIO, 11 for ANULACAO. EMPENHADA subtracts from each EMPENHO all of its
		// EMPENHOESTORNO reversals, because SSEE groups them with no period test.
		// DOTACAO_ATUALIZADA is VL_ORCADO plus the three credits minus ANULACAO, with absent
		// credits counting 0.00: VL_ORCADO 1000, SUPLEMENTAR 200, EXTRAORDINARIO 50 and ANULACAO
		// 100 give 1150. A null VL_ORCADO nulls that sum, which the outer CASE turns into 0.00.
		String sql = "SELECT DISTINCT UGESTORA.DE_UGESTORA AS UGESTORA, UGESTORA.DT_MESREFERENCIA AS MES, "
				+ "UGESTORA.DT_ANOREFERENCIA AS ANO, UO.ID_UNORCAMENTARIA, UO.NU_UNORCAMENTARIA AS CODIGO, "
				+ "UO.DE_UORCAMENTARIA AS DISCRIMINACAO, CASE WHEN (SU.SUPLEMENTAR) IS NULL THEN 0.00 ELSE (SU.SUPLEMENTAR)"
				+ " END AS SUPLEMENTAR, CASE WHEN (ES.ESPECIAL) IS NULL THEN 0.00 ELSE (ES.ESPECIAL) END AS ESPECIAL, "
				+ "CASE WHEN (EX.EXTRAORDINARIO) IS NULL THEN 0.00 ELSE (EX.EXTRAORDINARIO) END AS EXTRAORDINARIO, "
				+ "CASE WHEN (AN.ANULACAO) IS NULL THEN 0.00 ELSE (AN.ANULACAO) END AS ANULACAO, "
				+ "CASE WHEN (EMP.EMPENHADA) IS NULL THEN 0.00 ELSE (EMP.EMPENHADA) END AS EMPENHADA, "
				+ "(CASE WHEN DOTACAO.VL_ORCADO IS NULL THEN 0.00 ELSE DOTACAO.VL_ORCADO END) AS DOTACAO_INICIAL, "
				+ "DOTACAO.VL_ATUALIZADO AT_DT, (CASE WHEN(DOTACAO.VL_ORCADO + (CASE WHEN (SU.SUPLEMENTAR) IS NULL THEN 0.00"
				+ " ELSE (SU.SUPLEMENTAR) END) + (CASE WHEN (ES.ESPECIAL) IS NULL THEN 0.00 ELSE (ES.ESPECIAL) END) + (CASE WHEN (EX.EXTRAORDINARIO) IS NULL"
				+ " THEN 0.00 ELSE (EX.EXTRAORDINARIO) END) - (CASE WHEN (AN.ANULACAO) IS NULL THEN 0.00 ELSE (AN.ANULACAO) END))"
				+ "IS NULL THEN 0.00 ELSE( DOTACAO.VL_ORCADO + (CASE WHEN (SU.SUPLEMENTAR) IS NULL THEN 0.00 ELSE "
				+ "(SU.SUPLEMENTAR) END) + (CASE WHEN (ES.ESPECIAL) IS NULL THEN 0.00 ELSE (ES.ESPECIAL) END) + (CASE"
				+ " WHEN (EX.EXTRAORDINARIO) IS NULL THEN 0.00 ELSE (EX.EXTRAORDINARIO) END) - (CASE WHEN (AN.ANULACAO) IS NULL"
				+ " THEN 0.00 ELSE (AN.ANULACAO) END)) END) AS DOTACAO_ATUALIZADA "
				+ "FROM TCE.UNIDADEORCAMENTARIA UO RIGHT JOIN TCE.DOTACAO DOTACAO ON (DOTACAO.ID_UNORCAMENTARIA = UO.ID_UNORCAMENTARIA) "
				+ "left join tce.UGESTORA UGESTORA on UGESTORA.ID_UGESTORA = DOTACAO.ID_UGESTORA "
				+ " LEFT JOIN (SELECT (CASE WHEN SUM(ATUALIZACAO_ORCAMENTARIA.VL_ALTERACAO) IS NULL "
				+ "THEN 0.00 ELSE SUM(ATUALIZACAO_ORCAMENTARIA.VL_ALTERACAO) END) AS "
				+ "SUPLEMENTAR, UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA AS ID_UO, DOTACAO.ID_DOTACAO as idDotacao "
				+ "FROM TCE.ATUALIZACAO_ORCAMENTARIA ATUALIZACAO_ORCAMENTARIA INNER JOIN TCE.TIPO_ALTERACAOORCAMENTARIA "
				+ "TIPO_ALTERACAOORCAMENTARIA ON (ATUALIZACAO_ORCAMENTARIA.ID_TIPOALTERACAO = "
				+ "TIPO_ALTERACAOORCAMENTARIA.ID_TIPOALTERACAO) INNER JOIN TCE.DOTACAO DOTACAO ON ATUALIZACAO_ORCAMENTARIA.ID_DOTACAO = DOTACAO.ID_DOTACAO "
				+ "INNER JOIN TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA ON DOTACAO.ID_UNORCAMENTARIA = UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA AND "
				+ "ATUALIZACAO_ORCAMENTARIA.DT_MESREFERENCIA BETWEEN 1 AND " + mes + " AND TIPO_ALTERACAOORCAMENTARIA.NU_TIPOALTERACAO IN (1,2,3,4) "
				+ "GROUP BY UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA, DOTACAO.ID_DOTACAO )SU ON (SU.ID_UO = UO.ID_UNORCAMENTARIA and su.idDotacao = DOTACAO.ID_DOTACAO) "
				+ "LEFT JOIN (SELECT(CASE WHEN SUM(ATUALIZACAO_ORCAMENTARIA.VL_ALTERACAO) IS NULL THEN 0.00 ELSE "
				+ "SUM(ATUALIZACAO_ORCAMENTARIA.VL_ALTERACAO) END) AS ESPECIAL, UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA "
				+ "AS ID_UO, DOTACAO.ID_DOTACAO as idDotacao FROM TCE.ATUALIZACAO_ORCAMENTARIA ATUALIZACAO_ORCAMENTARIA RIGHT "
				+ "JOIN TCE.TIPO_ALTERACAOORCAMENTARIA TIPO_ALTERACAOORCAMENTARIA ON (ATUALIZACAO_ORCAMENTARIA.ID_TIPOALTERACAO"
				+ " = TIPO_ALTERACAOORCAMENTARIA.ID_TIPOALTERACAO) INNER JOIN TCE.DOTACAO DOTACAO ON ATUALIZACAO_ORCAMENTARIA.ID_DOTACAO = "
				+ "DOTACAO.ID_DOTACAO INNER JOIN TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA ON DOTACAO.ID_UNORCAMENTARIA = "
				+ "UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA AND ATUALIZACAO_ORCAMENTARIA.DT_MESREFERENCIA BETWEEN 1 AND " + mes
				+ " AND TIPO_ALTERACAOORCAMENTARIA.NU_TIPOALTERACAO IN (6,7,8,9) GROUP BY UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA,"
				+ "DOTACAO.ID_DOTACAO )ES ON (UO.ID_UNORCAMENTARIA= ES.ID_UO and es.idDotacao = DOTACAO.ID_DOTACAO) LEFT "
				+ "JOIN (SELECT (CASE WHEN SUM(ATUALIZACAO_ORCAMENTARIA.VL_ALTERACAO) IS NULL THEN 0.00 ELSE "
				+ "SUM(ATUALIZACAO_ORCAMENTARIA.VL_ALTERACAO) END) AS EXTRAORDINARIO, UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA"
				+ " AS ID_UO,DOTACAO.ID_DOTACAO as idDotacao FROM TCE.ATUALIZACAO_ORCAMENTARIA ATUALIZACAO_ORCAMENTARIA INNER JOIN "
				+ "TCE.TIPO_ALTERACAOORCAMENTARIA TIPO_ALTERACAOORCAMENTARIA ON (ATUALIZACAO_ORCAMENTARIA.ID_TIPOALTERACAO = TIPO_ALTERACAOORCAMENTARIA"
				+ ".ID_TIPOALTERACAO) INNER JOIN TCE.DOTACAO DOTACAO ON ATUALIZACAO_ORCAMENTARIA.ID_DOTACAO = DOTACAO.ID_DOTACAO INNER JOIN"
				+ " TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA ON DOTACAO.ID_UNORCAMENTARIA = UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA AND"
				+ " ATUALIZACAO_ORCAMENTARIA.DT_MESREFERENCIA BETWEEN 1 AND " + mes
				+ " AND TIPO_ALTERACAOORCAMENTARIA.NU_TIPOALTERACAO IN (10) GROUP BY UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA, "
				+ "DOTACAO.ID_DOTACAO )EX ON (EX.ID_UO = UO.ID_UNORCAMENTARIA and ex.idDotacao = DOTACAO.ID_DOTACAO) LEFT "
				+ "JOIN (SELECT(CASE WHEN SUM(EMPENHO.VL_EMPENHO - (CASE WHEN SSEE.VL_ESTORNO IS NULL THEN 0.0 ELSE "
				+ "SSEE.VL_ESTORNO END)) IS NULL THEN 0.00 ELSE SUM(EMPENHO.VL_EMPENHO - (CASE WHEN SSEE.VL_ESTORNO IS NULL THEN 0.0"
				+ " ELSE SSEE.VL_ESTORNO END)) END) AS EMPENHADA, UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA AS ID_UO, DOTACAO.ID_DOTACAO as idDotacao"
				+ " FROM TCE.EMPENHO EMPENHO INNER JOIN TCE.DOTACAO DOTACAO ON DOTACAO.ID_DOTACAO = EMPENHO.ID_DOTACAO INNER JOIN TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA "
				+ "ON DOTACAO.ID_UNORCAMENTARIA = UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA LEFT JOIN (SELECT SSSSEE.ID_EMPENHO AS ID_EMPENHO, SUM((CASE WHEN "
				+ "SSSSEE.VL_ESTORNO IS NULL THEN 0.0 ELSE SSSSEE.VL_ESTORNO END))AS VL_ESTORNO FROM TCE.EMPENHOESTORNO SSSSEE GROUP BY SSSSEE.ID_EMPENHO )SSEE "
				+ "ON EMPENHO.ID_EMPENHOS = SSEE.ID_EMPENHO WHERE EMPENHO.DT_MESREFERENCIA BETWEEN 1 AND " + mes
				+ " GROUP BY UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA,DOTACAO.ID_DOTACAO )EMP ON (EMP.ID_UO = UO.ID_UNORCAMENTARIA and emp.idDotacao = DOTACAO.ID_DOTACAO) "
				+ "LEFT JOIN (SELECT (CASE WHEN SUM(ATUALIZACAO_ORCAMENTARIA.VL_ALTERACAO) IS NULL THEN 0.00 ELSE SUM"
				+ "(ATUALIZACAO_ORCAMENTARIA.VL_ALTERACAO) END) AS ANULACAO, UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA AS ID_UO, DOTACAO.ID_DOTACAO as idDotacao"
				+ " FROM TCE.ATUALIZACAO_ORCAMENTARIA ATUALIZACAO_ORCAMENTARIA INNER JOIN TCE.TIPO_ALTERACAOORCAMENTARIA TIPO_ALTERACAOORCAMENTARIA ON "
				+ "(ATUALIZACAO_ORCAMENTARIA.ID_TIPOALTERACAO = TIPO_ALTERACAOORCAMENTARIA.ID_TIPOALTERACAO) INNER JOIN TCE.DOTACAO DOTACAO ON "
				+ "ATUALIZACAO_ORCAMENTARIA.ID_DOTACAO = DOTACAO.ID_DOTACAO INNER JOIN TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA ON DOTACAO.ID_UNORCAMENTARIA"
				+ " = UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA AND ATUALIZACAO_ORCAMENTARIA.DT_MESREFERENCIA BETWEEN 1 AND " + mes
				+ " AND TIPO_ALTERACAOORCAMENTARIA.NU_TIPOALTERACAO = 11 GROUP BY UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA,DOTACAO.ID_DOTACAO ) AN "
				+ "ON (AN.ID_UO = UO.ID_UNORCAMENTARIA and AN.idDotacao = DOTACAO.ID_DOTACAO) "
				+ "left join tce.ATUALIZACAO_ORCAMENTARIA ATUALIZACAO_ORCAMENTARIA on ATUALIZACAO_ORCAMENTARIA.ID_DOTACAO = DOTACAO.ID_DOTACAO "
				+ "where ATUALIZACAO_ORCAMENTARIA.DT_MESREFERENCIA BETWEEN 1 AND " + mes + " and ATUALIZACAO_ORCAMENTARIA.DT_ANOREFERENCIA = " + ano + " "
				+ "GROUP BY UGESTORA.DE_UGESTORA, UGESTORA.DT_MESREFERENCIA, UGESTORA.DT_ANOREFERENCIA, "
				+ "UO.ID_UNORCAMENTARIA, UO.NU_UNORCAMENTARIA, UO.DE_UORCAMENTARIA, SU.SUPLEMENTAR, ES.ESPECIAL, "
				+ "EX.EXTRAORDINARIO, AN.ANULACAO, EMP.EMPENHADA, (CASE WHEN DOTACAO.VL_ORCADO IS NULL THEN 0.00 ELSE "
				+ "DOTACAO.VL_ORCADO END), DOTACAO.VL_ATUALIZADO, (CASE WHEN(DOTACAO.VL_ORCADO +(CASE WHEN (SU.SUPLEMENTAR) "
				+ "IS NULL THEN 0.00 ELSE (SU.SUPLEMENTAR) END) + (CASE WHEN (ES.ESPECIAL) IS NULL THEN 0.00 ELSE (ES.ESPECIAL) "
				+ "END) + (CASE WHEN (EX.EXTRAORDINARIO) IS NULL THEN 0.00 ELSE (EX.EXTRAORDINARIO) END) - (CASE WHEN (AN.ANULACAO) "
				+ "IS NULL THEN 0.00 ELSE (AN.ANULACAO) END)) IS NULL THEN 0.00 ELSE (DOTACAO.VL_ORCADO + (CASE WHEN (SU.SUPLEMENTAR) "
				+ "IS NULL THEN 0.00 ELSE (SU.SUPLEMENTAR) END) + (CASE WHEN (ES.ESPECIAL) IS NULL THEN 0.00 ELSE (ES.ESPECIAL) END)"
				+ " + (CASE WHEN (EX.EXTRAORDINARIO) IS NULL THEN 0.00 ELSE (EX.EXTRAORDINARIO) END) - (CASE WHEN(AN.ANULACAO) IS "
				+ "NULL THEN 0.00 ELSE (AN.ANULACAO) END))END)";
		// The closing LEFT JOIN to ATUALIZACAO_ORCAMENTARIA, with its WHERE, keeps only dotations
		// that have an alteration in months 1 to mes of the year, and produces one joined row per
		// such alteration. DISTINCT, together with a GROUP BY that repeats every computed
		// expression, folds those rows back into one per distinct combination of unit, period and
		// amounts.
		return sql;
	}

	/**
	 * Builds the budget revenue statement for one month. For each revenue code it gives the
	 * forecast, the month's net collection and reversals, and the same two figures accumulated
	 * from month 1. arrecadacaoNoMes is y minus yy, so collections of 500 and a reversal of 20 in
	 * the month give 480, while arrecadacaoEstornoNoMes shows the 20. arrecadacaoAteMes nets z
	 * against zz in the same way over every month up to mes.
	 */
	public static String getReceitaOrcamentaria(String mes, String ano) {
		// Normalized month and year feed all four subqueries and the outer WHERE. The unit
		// description is read from the shared Principal.unidadeGestora while the text is built, so
		// that field must be set first or a NullPointerException is thrown. A null description
		// becomes the text null through String.valueOf.
		mes = numero(mes);
		// In all four subqueries, collections and reversals are told apart by
		// NU_TIPORECEITALANCADA 1 and 2 of TIPO_RECEITA_LANCADA, reached through
		// ID_TIPORECEITALANCADA. y and yy test the month with equality; z and zz use <= mes.
		ano = numero(ano);
		// quotes in the description are doubled so the SQL literal stays intact
		// the constant column comes after the grouped ones: first in the list, Derby 10.16 fails sorting it (NPE)
		String sql = "select codReceitaOrc.NU_RECEITAORCTCE, codReceitaOrc.DE_RECEITAORCTCE"
				+ ", '" + String.valueOf(Principal.unidadeGestora.getDescricao()).replace("'", "''") + "' as DE_UGESTORA"
				+ ", (case when previsaoreceita.VL_PREVISTO is null then 0.00 else previsaoreceita.VL_PREVISTO end) as VL_PREVISTO"
				+ ",(case when y.arrecadacaoNoMes is null then 0.00 else y.arrecadacaoNoMes end)-(case when yy.arrecadacaoEstornoNoMes is null then 0.00 else yy.arrecadacaoEstornoNoMes end) as arrecadacaoNoMes"
				+ ",(case when yy.arrecadacaoEstornoNoMes is null then 0.00 else yy.arrecadacaoEstornoNoMes end) as arrecadacaoEstornoNoMes"
				+ ",(case when z.arrecadacaoAteMes is null then 0.00 else z.arrecadacaoAteMes end)-(case when zz.arrecadacaoEstornoAteMes is null then 0.00 else zz.arrecadacaoEstornoAteMes end) as arrecadacaoAteMes"
				+ ",(case when zz.arrecadacaoEstornoAteMes is null then 0.00 else zz.arrecadacaoEstornoAteMes end) as arrecadacaoEstornoAteMes "
				+ "from tce.PREVISAORECEITA previsaoreceita " + "left join tce.CODIGO_RECEITAORCAMENTARIA codReceitaOrc "
				+ "on codReceitaOrc.ID_CODRECORCAMENTARIA = previsaoreceita.ID_CODRECORCAMENTARIA "
				+ "left join tce.RECEITAORCAMENTARIA ro on ro.ID_CODRECORCAMENTARIA = codReceitaOrc.ID_CODRECORCAMENTARIA "
				+ "left join ( " + "   select " + "   sum(ro.VL_LANCAMENTOORC) as arrecadacaoNoMes, "
				+ "  co.ID_CODRECORCAMENTARIA as id " + "   from tce.RECEITAORCAMENTARIA ro "
				+ "   left join tce.CODIGO_RECEITAORCAMENTARIA co on co.ID_CODRECORCAMENTARIA = ro.ID_CODRECORCAMENTARIA "
				+ "   left join tce.TIPO_RECEITA_LANCADA trl on ro.ID_TIPORECEITALANCADA = trl.ID_TIPORECEITALANCADA " + "   where ro.DT_ANOREFERENCIA = " + ano
				+ "  and ro.DT_MESREFERENCIA = " + mes + "  " + " and trl.NU_TIPORECEITALANCADA = 1 " + "   group by co.ID_CODRECORCAMENTARIA " + ") y on (y.id = codReceitaOrc.ID_CODRECORCAMENTARIA) "
				+ "left join ( " + "   select " + "   sum(ro.VL_LANCAMENTOORC) as arrecadacaoEstornoNoMes, "
				+ "  co.ID_CODRECORCAMENTARIA as id " + "   from tce.RECEITAORCAMENTARIA ro "
				+ "   left join tce.CODIGO_RECEITAORCAMENTARIA co on co.ID_CODRECORCAMENTARIA = ro.ID_CODRECORCAMENTARIA "
				+ "   left join tce.TIPO_RECEITA_LANCADA trl on ro.ID_TIPORECEITALANCADA = trl.ID_TIPORECEITALANCADA " + "   where ro.DT_ANOREFERENCIA = " + ano
				+ "  and ro.DT_MESREFERENCIA = " + mes + "  " + " and trl.NU_TIPORECEITALANCADA = 2 " + "   group by co.ID_CODRECORCAMENTARIA "
				+ ") yy on (yy.id = codReceitaOrc.ID_CODRECORCAMENTARIA) " + "left join ( " + "   select " + "   sum(ro.VL_LANCAMENTOORC) as arrecadacaoAteMes, "
				+ "  co.ID_CODRECORCAMENTARIA as id " + "   from tce.RECEITAORCAMENTARIA ro "
				+ "   left join tce.CODIGO_RECEITAORCAMENTARIA co on co.ID_CODRECORCAMENTARIA = ro.ID_CODRECORCAMENTARIA "
				+ "   left join tce.TIPO_RECEITA_LANCADA trl on ro.ID_TIPORECEITALANCADA = trl.ID_TIPORECEITALANCADA " + "   where ro.DT_ANOREFERENCIA = " + ano
				+ "  and ro.DT_MESREFERENCIA <= " + mes + "  " + " and trl.NU_TIPORECEITALANCADA = 1 " + "   group by co.ID_CODRECORCAMENTARIA "
				+ ") z on (z.id = codReceitaOrc.ID_CODRECORCAMENTARIA) " + "left join ( " + "   select " + "   sum(ro.VL_LANCAMENTOORC) as arrecadacaoEstornoAteMes, "
				+ "   co.ID_CODRECORCAMENTARIA as id " + "   from tce.RECEITAORCAMENTARIA ro "
				+ "   left join tce.CODIGO_RECEITAORCAMENTARIA co on co.ID_CODRECORCAMENTARIA = ro.ID_CODRECORCAMENTARIA "
				+ "   left join tce.TIPO_RECEITA_LANCADA trl on ro.ID_TIPORECEITALANCADA = trl.ID_TIPORECEITALANCADA " + "   where ro.DT_ANOREFERENCIA = " + ano
				+ "  and ro.DT_MESREFERENCIA <= " + mes + "  " + " and trl.NU_TIPORECEITALANCADA = 2 " + "   group by co.ID_CODRECORCAMENTARIA "
				+ ") zz on (zz.id = codReceitaOrc.ID_CODRECORCAMENTARIA) " + "where ro.DT_ANOREFERENCIA = " + ano + " and ro.DT_MESREFERENCIA <= " + mes
				+ " and ( " + "   y.arrecadacaoNoMes is not null or z.arrecadacaoAteMes is not null or previsaoreceita.VL_PREVISTO is not null "
				+ ") group by codReceitaOrc.NU_RECEITAORCTCE," + "codReceitaOrc.DE_RECEITAORCTCE," + "y.arrecadacaoNoMes,"
				+ "yy.arrecadacaoEstornoNoMes," + "z.arrecadacaoAteMes," + "zz.arrecadacaoEstornoAteMes," + "previsaoreceita.VL_PREVISTO "
				+ "order by codReceitaOrc.NU_RECEITAORCTCE ";
		// Because the outer WHERE tests columns of the joined ro launches, a code is listed only
		// if it has a launch in the year up to mes, even when it has a forecast. It must then also
		// have a month collection, a cumulative collection or a forecast. Grouping on the code and
		// every joined total folds the duplicate rows that the ro join creates per launch, and
		// rows come ordered by code number.
		return sql;
	}

	/**
	 * Totals paid expense per funding source and management unit up to a month. Payments come from
	 * PAGAMENTO_ITEM, whose own ID_TIPOFONTERECURSOS and ID_UGESTORA classify each item. Reversals
	 * are classified through the funding source and unit of their EMPENHO.
	 */
	public static String getDemonstrativoDespesaPagaFonteRecurso(String mes, String ano) {
		// The normalized month is written three times: in the desp_paga_no_mes test and as the
		// upper bound of each union branch, whose lower bound is fixed at 1.
		mes = numero(mes);
		// The year restricts both union branches to one year, so desp_paga_ate_mes accumulates
		// from month 1 of that year up to mes.
		ano = numero(ano);
		// The sp union pairs positive item payments with PAGAMENTOESTORNO values negated by *(-1).
		// desp_paga_ate_mes sums every sp row, while desp_paga_no_mes sums only rows whose month
		// equals mes: payments of 100 in month 2 and 60 in month 4 with a reversal of 10 in month
		// 4 give 150 and 50 for mes 4. The INNER JOIN on sp.ID_UGESTORA discards source rows the
		// preceding LEFT JOIN left unmatched, so only sources with movement appear. The split
		// "ssp.DT_" + "MESREFERENCIA" concatenates back into DT_MESREFERENCIA.
		String sql = " SELECT  ug.DE_UGESTORA AS UGESTORA_DE_UGESTORA,          UG.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA,          UG.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA,          TP_FONTERECURSO.NU_TIPOFONTERECURSO  AS TIPO_FONTERECURSO_NU_TIPOFONTERECURSO,          TP_FONTERECURSO.DE_TIPOFONTERECURSOS AS TIPO_FONTERECURSO_DE_TIPOFONTERECURSO,          sum (case when sp.VL_PAGAMENTO is null then 0.0 else sp.VL_PAGAMENTO end) as desp_paga_ate_mes,          sum (case when sp.DT_MESREFERENCIA = " + mes
				+ " then (case when (sp.VL_PAGAMENTO) is null then 0.0 else sp.VL_PAGAMENTO end) else 0.0 end) desp_paga_no_mes   "
				+ "FROM tce.TIPO_FONTERECURSO TP_FONTERECURSO          "
				+ "LEFT JOIN (     select  relacionamento.ID_TIPOFONTERECURSOS AS ID_TIPOFONTERECURSOS,                                 PG_ITEM.ID_UGESTORA AS ID_UGESTORA,                                 ssp.DT_MESREFERENCIA as DT_MESREFERENCIA,                                  SUM (CASE WHEN PG_ITEM.VL_PAGAMENTO IS NULL THEN 0.0 ELSE PG_ITEM.VL_PAGAMENTO END) as VL_PAGAMENTO                          FROM tce.PAGAMENTO ssp                                  INNER JOIN tce.PAGAMENTO_ITEM AS PG_ITEM                                          ON ssp.ID_PAGAMENTOS = PG_ITEM.ID_PAGAMENTOS                                 INNER JOIN tce.TIPO_FONTERECURSO as relacionamento on relacionamento.ID_TIPOFONTERECURSOS = PG_ITEM.ID_TIPOFONTERECURSOS                         WHERE ssp.DT_ANOREFERENCIA = "
				+ ano + " AND                                  ssp.DT_"
				+ "MESREFERENCIA >= 1 AND                                 ssp.DT_MESREFERENCIA <= " + mes
				+ "                         group by relacionamento.ID_TIPOFONTERECURSOS,                                 PG_ITEM.ID_UGESTORA,                                  ssp.DT_MESREFERENCIA                          union                          select  relacionamento.ID_TIPOFONTERECURSOS as ID_TIPOFONTERECURSOS,                                 emp.ID_UGESTORA AS ID_UGESTORA,                                  sspe.DT_MESREFERENCIA as DT_MESREFERENCIA,                                  sum (case when sspe.VL_ESTORNOPAGAMENTO is null then 0.0 else (sspe.VL_ESTORNOPAGAMENTO*(-1)) end) as VL_PAGAMENTO                          from tce.PAGAMENTOESTORNO sspe                                  INNER JOIN tce.EMPENHO emp ON emp.ID_EMPENHOS = sspe.ID_EMPENHO                                 INNER JOIN tce.TIPO_FONTERECURSO as relacionamento on relacionamento.ID_TIPOFONTERECURSOS = emp.ID_TIPOFONTERECURSOS                          where sspe.DT_ANOREFERENCIA = "
				+ ano + " AND                                  sspe.DT_MESREFERENCIA >= 1 AND                                 sspe.DT_MESREFERENCIA <= " + mes
				+ "                         group by relacionamento.ID_TIPOFONTERECURSOS,                                 emp.ID_UGESTORA,                                  sspe.DT_MESREFERENCIA                          ) as sp "
				+ "                on TP_FONTERECURSO.ID_TIPOFONTERECURSOS = sp.ID_TIPOFONTERECURSOS          "
				+ "INNER JOIN tce.UGESTORA UG                  ON sp.ID_UGESTORA = UG.ID_UGESTORA  "
				+ "GROUP BY UG.DE_UGESTORA,          UG.DT_MESREFERENCIA,          UG.DT_ANOREFERENCIA,         "
				+ "TP_FONTERECURSO.NU_TIPOFONTERECURSO,         TP_FONTERECURSO.DE_TIPOFONTERECURSOS ";
		// The returned text has no ORDER BY, so rows for different units and sources come in no
		// guaranteed order.
		return sql;
	}

	/**
	 * Builds the supplier listing, optionally narrowed by city text and by state id, and ordered
	 * by state name, city and supplier name.
	 */
	public static String getRelatorioFornecedor(String cidade, String estado) {

		// The always-true where 1 = 1 lets each optional filter below append itself with a leading
		// and, without tracking whether it is the first condition.
		String sql = " select f.NU_CPFCNPJ as cpf_cnpj, f.NO_FORNECEDOR as fornecedor, uf.NM_UF as estado, f.DE_MUNICIPIO as cidade, f.NU_DDD as ddd, f.NU_FONE as fone "
				+ "from tce.FORNECEDOR f left join tce.CODIGO_UF uf on f.ID_CODIGOUF = uf.ID_CODIGOUF where 1 = 1";

		// A null or empty city skips the filter; a string of spaces is not empty, so it is applied
		// as a pattern.
		if (cidade != null && !cidade.equals("")) {

			// Performs a case-insensitive substring match: both sides go through UPPER and the
			// text is wrapped in %, so cidade "ab" matches a stored "XABY". Single quotes are
			// doubled to keep the literal closed, so d'agua is written d''agua. A % or _ in cidade
			// still acts as a LIKE wildcard.
			sql += " and ( UPPER(f.\"DE_MUNICIPIO\") like  UPPER('%" + cidade.replace("'", "''") + "%') )";
		}

		// Uses the same null-or-empty test as the city. Here a blank string is not skipped: it
		// reaches numero, where trimming leaves nothing and parsing throws NumberFormatException.
		if (estado != null && !estado.equals("")) {

			// Compares the numeric key ID_CODIGOUF rather than a state name, so estado must be an
			// id such as "12"; numero normalizes it and rejects anything that is not digits.
			sql += " and ( f.\"ID_CODIGOUF\" = " + numero(estado) + " )";
		}

		// Ordering is appended last, so it follows whichever filters were added.
		sql += " order by uf.NM_UF, f.DE_MUNICIPIO, f.NO_FORNECEDOR ";

		return sql;
	}

	/**
	 * Reports remaining payables per RESTOINSCRITO row up to a month. It gives the inscribed value
	 * net of cancellations, the amount paid net of payment reversals, and the withholdings. The
	 * classification is copied straight from the inscription row.
	 */
	public static String getRelRestosPagar(String mes, String ano) {
		// The normalized month bounds the PAGAMENTORESTO, RETENCAORESTO, PAGAMENTORESTOESTORNO and
		// RESTOINSCRITO filters with <=, so each figure accumulates up to mes.
		mes = numero(mes);
		// The year is matched with equality in those same four places; CANCELAMENTORESTO is
		// filtered by neither month nor year.
		ano = numero(ano);
		// valorRestoPagar subtracts cancellations summed over all periods, while payments,
		// withholdings and payment reversals count only months up to mes of ano. VL_EMPENHO 1000,
		// cancellations 100, payment items 400 and a reversal of 50 give valorRestoPagar 900 and
		// valorPago 350. Each subquery is grouped per inscription id, so each LEFT JOIN adds at
		// most one row, never multiplies the inscription, and an absent total reads 0.00.
		String sql = 
				"SELECT ri.NU_EMPENHO as empenho, " + 
					"ri.NU_UNORCAMENTARIA as unidadeOrcamentaria, " + 
					"ri.NU_CODFUNCAO as funcao, " + 
					"ri.NU_CODSUBFUNCAO as subFuncao, " + 
					"ri.NU_PROGRAMA as programa, " + 
					"ri.NU_ACAO as acao, " + 
					"ri.nu_classificacao as ElementoDespesa, " + 
					"ug.DE_UGESTORA as Unidade_Gestora_Desc, " + 
					"ri.DT_ANOREFERENCIA as Ano_Referencia, " + 
					"ri.DT_MESREFERENCIA as Mes_Referencia, " + 
					"((case when ri.VL_EMPENHO is null then 0.00 else ri.VL_EMPENHO end) - " + 
					"(case when scr.somatorio is null then 0.00 else scr.somatorio end)) as valorRestoPagar, " + 
					"((case when spr.somatorio is null then 0.00 else spr.somatorio end) - " + 
					"(case when spre.somatorio is null then 0.00 else spre.somatorio end)) as valorPago, " + 
					"((case when srr.somatorio is null then 0.00 else srr.somatorio end)) as valorRetencao " + 
				"from tce.RESTOINSCRITO ri " + 
				"left join (select cr.ID_RESTOSINSCRITOS as cod_resto_inscrito, " + 
								"(case when SUM(cr.VL_CANCELRESTO) is null then 0.00 else SUM(cr.VL_CANCELRESTO) end) as somatorio " + 
								"from tce.CANCELAMENTORESTO cr group by cr.ID_RESTOSINSCRITOS ) scr " + 
				"on ri.ID_RESTOSINSCRITOS = scr.cod_resto_inscrito " +  
				"left join (select pr.ID_RESTOSINSCRITOS as cod_resto_inscrito, " + 
								"(case when SUM(PG_ITEM.VL_PAGAMENTO) is null then 0.00 else SUM(PG_ITEM.VL_PAGAMENTO) end) as somatorio " + 
								"from tce.PAGAMENTORESTO pr " + 
					" INNER JOIN tce.PAGAMENTORESTO_ITEM PG_ITEM on pr.ID_PAGAMENTOSRESTOS = PG_ITEM.ID_PAGAMENTOSRESTOS " + 
								"where pr.dt_mesreferencia <= " + mes + " and pr.dt_anoreferencia = " + ano  + 
								" group by pr.ID_RESTOSINSCRITOS ) spr " +
				"on ri.ID_RESTOSINSCRITOS = spr.cod_resto_inscrito " + 
				"left join (select pr.ID_RESTOSINSCRITOS as cod_resto_inscrito, " + 
								"(case when SUM(rr.VL_RETENCAO) is null then 0.00 else SUM(rr.VL_RETENCAO) end) as somatorio " + 
								"from tce.PAGAMENTORESTO pr, tce.RETENCAORESTO rr " + 
								"where pr.dt_mesreferencia <= " + mes + " and pr.dt_anoreferencia = " + ano +  
								" and rr.ID_PAGAMENTOSRESTOS = pr.ID_PAGAMENTOSRESTOS group by pr.ID_RESTOSINSCRITOS ) srr " + 
				"on ri.ID_RESTOSINSCRITOS = srr.cod_resto_inscrito " + 
				"left join (select pre.ID_RESTOSINSCRITOS as cod_resto_inscrito," + 
								"(case when  SUM(pre.VL_ESTORNO) is null then 0.00 else SUM(pre.VL_ESTORNO) end) as somatorio " + 
								"from tce.PAGAMENTORESTOESTORNO pre " + 
								"where pre.dt_mesreferencia <= " + mes + " and pre.dt_anoreferencia = " + ano +
								" group by pre.ID_RESTOSINSCRITOS ) spre " + 
				"on ri.ID_RESTOSINSCRITOS = spre.cod_resto_inscrito " + 
				"left join tce.UGESTORA ug on ri.ID_UGESTORA = ug.ID_UGESTORA " + 
				"where ri.DT_MESREFERENCIA <= "+ mes +" and ri.DT_ANOREFERENCIA = "+ ano ;
		// The closing WHERE applies the period to RESTOINSCRITO itself, listing only inscriptions
		// up to mes of ano; no ORDER BY is added.
		return sql;
	}

	/**
	 * Totals budget revenue per category for one month and accumulated to that month. The category
	 * is taken from fixed character positions of NU_RECEITAORCTCE and labelled by CASE
	 * expressions.
	 */
	public static String getRecArrecadadaDespEmpenhada(String mes, String ano) {
		// Month and year feed all four union branches: equality with mes in the two noMes
		// branches, <= mes in the two ateMes branches.
		mes = numero(mes);
		ano = numero(ano);
		// noMes sums the month's VL_LANCAMENTOORC by substr(NU_RECEITAORCTCE,4,2), the fourth and
		// fifth characters, labelling '12' for example as 'Receita de Contribuições'. Its second
		// branch takes the first two characters as prefix, labels '91', '92' and '97' as
		// deductions and skips '00'. The first branch has no test on the leading characters, so
		// every code, deduction codes included, is also summed under its
		// fourth-and-fifth-character group. A prefix without a CASE entry keeps its row but gets a
		// null description.
		String sql = 
				"select *  " + 
						"from (" + 
							"select substr(relRecOrc.NU_RECEITAORCTCE,4,2) as prefixoNoMes,   " + 
							"(case when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '11' then 'Receita Tributária'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '12' then 'Receita de Contribuições'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '13' then 'Receita Patrimonial'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '14' then 'Receita Agropecuária'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '15' then 'Receita Industrial'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '16' then 'Receita de Serviços'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '17' then 'Transferências Correntes' " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '19' then 'Outras Receitas Correntes' " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '21' then 'Operações de Crédito'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '22' then 'Alienação de Bens'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '23' then 'Amortização de Empréstimos'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '24' then 'Transferências de Capital'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '25' then 'Outras Receitas de Capital'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '71' then 'Receita Tributária'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '72' then 'Receita de Contribuições'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '73' then 'Receita Patrimonial'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '74' then 'Receita Agropecuária'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '75' then 'Receita Industrial'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '76' then 'Receita de Serviços'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '77' then 'Transferências Correntes'  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '79' then 'Outras Receitas Correntes' end) as descricaoNoMes,  " + 

							"		  sum(recOrcamentaria.VL_LANCAMENTOORC) valorNoMes     " + 
							"from tce.RECEITAORCAMENTARIA recOrcamentaria  " + 
							"		  inner join tce.CODIGO_RECEITAORCAMENTARIA relRecOrc on recOrcamentaria.ID_CODRECORCAMENTARIA = relRecOrc.ID_CODRECORCAMENTARIA     " + 
							"where recOrcamentaria.DT_ANOREFERENCIA =  "+ano+"  and  " + 
							"		  recOrcamentaria.DT_MESREFERENCIA = "+mes+"     " + 
							"group by substr(relRecOrc.NU_RECEITAORCTCE,4,2) " + 
							"  " + 
							" UNION  " + 
							"  " + 
							" select substr(relRecOrc.NU_RECEITAORCTCE,1,2) as prefixoNoMes,  " + 
							"		  (case  " + 
							"		  when substr(relRecOrc.NU_RECEITAORCTCE,1,2) = '91' then 'Dedução de Receitas Correntes'  " +
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,1,2) = '92' then 'Dedução de Receitas de Capital'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,1,2) = '97' then 'Dedução de Receitas Correntes' end) as descricaoNoMes,  " + 
							"				  sum(recOrcamentaria.VL_LANCAMENTOORC) valorNoMes  " + 
							"		  from tce.RECEITAORCAMENTARIA recOrcamentaria  " + 
							"				  inner join tce.CODIGO_RECEITAORCAMENTARIA relRecOrc on recOrcamentaria.ID_CODRECORCAMENTARIA = relRecOrc.ID_CODRECORCAMENTARIA  " + 
							"		  where recOrcamentaria.DT_ANOREFERENCIA =  "+ano+"  and  " + 
							"				  recOrcamentaria.DT_MESREFERENCIA = "+mes+" and substr(relRecOrc.NU_RECEITAORCTCE,1,2) <> '00' " + 
							"		  group by substr(relRecOrc.NU_RECEITAORCTCE,1,2), " + 
							"				  (case when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '11' then 'Receita Tributária'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '12' then 'Receita de Contribuições'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '13' then 'Receita Patrimonial'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '14' then 'Receita Agropecuária'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '15' then 'Receita Industrial'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '16' then 'Receita de Serviços'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '17' then 'Transferências Correntes'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '19' then 'Outras Receitas Correntes'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '21' then 'Operações de Crédito'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '22' then 'Alienação de Bens'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '23' then 'Amortização de Empréstimos'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '24' then 'Transferências de Capital'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '25' then 'Outras Receitas de Capital'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '71' then 'Receita Tributária'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '72' then 'Receita de Contribuições'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '73' then 'Receita Patrimonial'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '74' then 'Receita Agropecuária'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '75' then 'Receita Industrial'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '76' then 'Receita de Serviços'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '77' then 'Transferências Correntes'  " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '79' then 'Outras Receitas Correntes' " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,1,2) = '91' then 'Dedução de Receitas Correntes' " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,1,2) = '92' then 'Dedução de Receitas de Capital' " + 
							"				  when substr(relRecOrc.NU_RECEITAORCTCE,1,2) = '97' then 'Dedução de Receitas Correntes' end)  " + 
							"		  ) as noMes  " + 
							 "		  left join ( " + 
							"		  select substr(relRecOrc.NU_RECEITAORCTCE,4,2) as prefixoAteMes,  " + 
							"		  sum(recOrcamentaria.VL_LANCAMENTOORC) valorAteMes  " + 
							"			from tce.RECEITAORCAMENTARIA recOrcamentaria  " + 
							"			inner join tce.CODIGO_RECEITAORCAMENTARIA relRecOrc on recOrcamentaria.ID_CODRECORCAMENTARIA = relRecOrc.ID_CODRECORCAMENTARIA  " + 
							"		  where recOrcamentaria.DT_ANOREFERENCIA =  "+ano+"  and  " + 
							"				  recOrcamentaria.DT_MESREFERENCIA <= "+mes+"  " + 
							"		  group by substr(relRecOrc.NU_RECEITAORCTCE,4,2) " + 
							"		  union " + 
							"		  select substr(relRecOrc.NU_RECEITAORCTCE,1,2) as prefixoAteMes,  " + 
							"		  sum(recOrcamentaria.VL_LANCAMENTOORC) valorAteMes  " + 
							"			from tce.RECEITAORCAMENTARIA recOrcamentaria  " + 
							"			inner join tce.CODIGO_RECEITAORCAMENTARIA relRecOrc on recOrcamentaria.ID_CODRECORCAMENTARIA = relRecOrc.ID_CODRECORCAMENTARIA  " + 
							"		  where recOrcamentaria.DT_ANOREFERENCIA =  "+ano+"  and  " + 
							"				  recOrcamentaria.DT_MESREFERENCIA <= "+mes+"  " + 
							"		  group by substr(relRecOrc.NU_RECEITAORCTCE,1,2), " + 
							"				  (case when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '11' then 'Receita Tributária'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '12' then 'Receita de Contribuições' " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '13' then 'Receita Patrimonial'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '14' then 'Receita Agropecuária' " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '15' then 'Receita Industrial' " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '16' then 'Receita de Serviços' " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '17' then 'Transferências Correntes' " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '19' then 'Outras Receitas Correntes' " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '21' then 'Operações de Crédito' " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '22' then 'Alienação de Bens' " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '23' then 'Amortização de Empréstimos' " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '24' then 'Transferências de Capital'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '25' then 'Outras Receitas de Capital'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '71' then 'Receita Tributária'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '72' then 'Receita de Contribuições'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '73' then 'Receita Patrimonial'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '74' then 'Receita Agropecuária'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '75' then 'Receita Industrial'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '76' then 'Receita de Serviços'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '77' then 'Transferências Correntes'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,4,2) = '79' then 'Outras Receitas Correntes'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,1,2) = '91' then 'Dedução de Receitas Correntes'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,1,2) = '92' then 'Dedução de Receitas de Capital'  " + 
							"						  when substr(relRecOrc.NU_RECEITAORCTCE,1,2) = '97' then 'Dedução de Receitas Correntes' end) " + 
							"						 ) as ateMes " + 
							 "	 on prefixoNoMes = prefixoAteMes  " + 
							" order by prefixonomes ";
		// ateMes repeats both groupings for months up to mes and is attached by LEFT JOIN on equal
		// prefix, so a group with earlier launches but none in mes has no row. select * yields
		// prefixoNoMes, descricaoNoMes, valorNoMes, prefixoAteMes and valorAteMes, ordered by the
		// month prefix as text.
		return sql;
	}

	/**
	 * Reports expense budget execution per dotation up to a month. It covers budget, credits and
	 * annulments, and amounts committed, annulled, settled and paid, both accumulated and within
	 * the month, plus reinforcements and the remaining commitment balance. The classification
	 * comes from left-joined lookup tables. Inside sp and sr, an item or retention is counted only
	 * if it matches its PAGAMENTO's id, month and year.
	 */
	public static String getDemonExecucaoDaDespesaOrcamentaria(String mes, String ano) {
		// The normalized month is the <= bound of every subquery and the equality test that
		// separates in-month figures from accumulated ones.
		mes = numero(mes);
		// The year filters the EMPENHO rows and each movement subquery under em, but ao, the
		// alteration subquery, is filtered by month only.
		ano = numero(ano);
		// Movements are summed per EMPENHO in empRef, sssee, sl, sle, sp, sr and spe, each grouped
		// by EMPENHO so a join adds at most one row; em then re-sums per dotation. em stores
		// committed values negated, and the outer select multiplies by -1 to show them positive.
		// In cd, *- 1 binds before the minus, so 1000 budget, 300 committed and 50 annulled give
		// 750. With 300 committed, 50 annulled, 100 paid, no payment reversal and 10 withheld,
		// saldo_empenho is 250 - 100 + 0 - 10 = 140.
		String sql = "\n"
				+ "SELECT d.id_dotacao                         AS dotacao, \n"
				+ "       d.nu_classificacao                   AS nu_classificacao, \n"
				+ "       ( CASE \n"
				+ "           WHEN d.vl_orcado IS NULL THEN 0.00 \n"
				+ "           ELSE d.vl_orcado \n"
				+ "         END )                              AS orcamento, \n"
				+ "       uges.de_ugestora                     AS unidade_gestora_des, \n"
				+ "       uges.dt_mesreferencia                AS data_mes_referencia, \n"
				+ "       uges.dt_anoreferencia                AS data_ano_referencia, \n"
				+ "       uo.nu_unorcamentaria                 AS nu_unidade_orcamentaria, \n"
				+ "       fu.nu_funcao                         AS funcao, \n"
				+ "       sub.nu_subfuncao                     AS subfuncao, \n"
				+ "       pro.nu_programa                      AS programa, \n"
				+ "       ac.nu_acao                           AS acao, \n"
				+ "       cd_el.nu_elementodespesa             AS elemento_despesa, \n"
				+ "       ( ( CASE \n"
				+ "             WHEN d.vl_orcado IS NULL THEN 0.00 \n"
				+ "             ELSE d.vl_orcado \n"
				+ "           END ) - ( CASE \n"
				+ "                       WHEN em.desp_emp_ate_mes IS NULL THEN 0.00 \n"
				+ "                       ELSE em.desp_emp_ate_mes \n"
				+ "                     END ) *- 1 + ( CASE \n"
				+ "                                      WHEN em.desp_anulada_ate_mes IS NULL THEN 0.00 \n"
				+ "                                      ELSE em.desp_anulada_ate_mes \n"
				+ "                                    END ) ) AS cd, \n"
				+ "       ( CASE \n"
				+ "           WHEN d.vl_orcado IS NULL THEN 0.00 \n"
				+ "           ELSE d.vl_orcado \n"
				+ "         END ) + ( CASE \n"
				+ "                     WHEN ( ( CASE \n"
				+ "                                WHEN ao.valor_tipo_cd IS NULL THEN 0.00 \n"
				+ "                                ELSE ao.valor_tipo_cd \n"
				+ "                              END ) + ( CASE \n"
				+ "                                          WHEN em.total_empenho_cd IS NULL THEN 0.00 \n"
				+ "                                          ELSE em.total_empenho_cd \n"
				+ "                                        END ) ) IS NULL THEN 0.00 \n"
				+ "                     ELSE ( ( CASE \n"
				+ "                                WHEN ao.valor_tipo_cd IS NULL THEN 0.00 \n"
				+ "                                ELSE ao.valor_tipo_cd \n"
				+ "                              END ) + ( CASE \n"
				+ "                                          WHEN em.total_empenho_cd IS NULL THEN 0.00 \n"
				+ "                                          ELSE em.total_empenho_cd \n"
				+ "                                        END ) ) \n"
				+ "                   END )                    AS scd, \n"
				+ "       ( CASE \n"
				+ "           WHEN ao.suplementacao IS NULL THEN 0.00 \n"
				+ "           ELSE ao.suplementacao \n"
				+ "         END )                              AS suplentacao, \n"
				+ "       ( CASE \n"
				+ "           WHEN ao.anulacao IS NULL THEN 0.00 \n"
				+ "           ELSE ao.anulacao \n"
				+ "         END )                              AS anulacao, \n"
				+ "       ( ( CASE \n"
				+ "             WHEN em.desp_emp_ate_mes IS NULL THEN 0.00 \n"
				+ "             ELSE em.desp_emp_ate_mes \n"
				+ "           END ) * -1 )                     AS desp_emp_ate_mes, \n"
				+ "       ( ( CASE \n"
				+ "             WHEN em.desp_emp_no_mes IS NULL THEN 0.00 \n"
				+ "             ELSE em.desp_emp_no_mes \n"
				+ "           END ) * -1 )                     AS desp_emp_no_mes, \n"
				+ "       (( CASE \n"
				+ "            WHEN em.desp_anulada_ate_mes IS NULL THEN 0.00 \n"
				+ "            ELSE em.desp_anulada_ate_mes \n"
				+ "          END ))                            AS desp_anulada_ate_mes, \n"
				+ "       (( CASE \n"
				+ "            WHEN em.desp_anulada_no_mes IS NULL THEN 0.00 \n"
				+ "            ELSE em.desp_anulada_no_mes \n"
				+ "          END ))                            AS desp_anulada_no_mes, \n"
				+ "       ( ( CASE \n"
				+ "             WHEN em.desp_liquidada_ate_mes IS NULL THEN 0.00 \n"
				+ "             ELSE em.desp_liquidada_ate_mes \n"
				+ "           END ) - ( CASE \n"
				+ "                       WHEN em.desp_liquidada_extorno_ate_mes IS NULL THEN 0.00 \n"
				+ "                       ELSE em.desp_liquidada_extorno_ate_mes \n"
				+ "                     END ) )                AS desp_liquidada_ate_mes, \n"
				+ "       ( ( CASE \n"
				+ "             WHEN desp_liquidada_no_mes IS NULL THEN 0.00 \n"
				+ "             ELSE desp_liquidada_no_mes \n"
				+ "           END ) - ( CASE \n"
				+ "                       WHEN desp_liquidada_extorno_no_mes IS NULL THEN 0.00 \n"
				+ "                       ELSE desp_liquidada_extorno_no_mes \n"
				+ "                     END ) )                AS desp_liquidada_no_mes, \n"
				+ "       ( ( CASE \n"
				+ "             WHEN em.desp_paga_ate_mes IS NULL THEN 0.00 \n"
				+ "             ELSE em.desp_paga_ate_mes \n"
				+ "           END ) + ( CASE \n"
				+ "                       WHEN em.desp_retida_ate_mes IS NULL THEN 0.00 \n"
				+ "                       ELSE em.desp_retida_ate_mes \n"
				+ "                     END ) - ( CASE \n"
				+ "                                 WHEN desp_paga_extorno_ate_mes IS NULL THEN 0.00 \n"
				+ "                                 ELSE desp_paga_extorno_ate_mes \n"
				+ "                               END ) )      AS desp_paga_ate_mes, \n"
				+ "       ( ( CASE \n"
				+ "             WHEN em.desp_paga_no_mes IS NULL THEN 0.00 \n"
				+ "             ELSE em.desp_paga_no_mes \n"
				+ "           END ) + ( CASE \n"
				+ "                       WHEN em.desp_retida_no_mes IS NULL THEN 0.00 \n"
				+ "                       ELSE em.desp_retida_no_mes \n"
				+ "                     END ) - ( CASE \n"
				+ "                                 WHEN em.desp_paga_extorno_no_mes IS NULL THEN 0.00 \n"
				+ "                                 ELSE em.desp_paga_extorno_no_mes \n"
				+ "                               END ) )      AS desp_paga_no_mes, \n"
				+ "       ( ( CASE \n"
				+ "             WHEN total_empenho_scd IS NULL THEN 0.00 \n"
				+ "             ELSE total_empenho_scd \n"
				+ "           END ) * -1 - ( desp_paga_ate_mes ) + ( CASE \n"
				+ "                                      WHEN desp_paga_extorno_ate_mes IS NULL THEN 0.00 \n"
				+ "                                      ELSE desp_paga_extorno_ate_mes \n"
				+ "                                    END ) - ( CASE WHEN ( em.desp_retida_ate_mes ) IS NULL THEN 0.0 ELSE em.desp_retida_ate_mes END ) ) AS saldo_empenho, \n"
				+ "       ( CASE \n"
				+ "           WHEN reforco_ate_mes IS NULL THEN 0.00 \n"
				+ "           ELSE reforco_ate_mes \n"
				+ "         END )                              AS reforco_ate_mes, \n"
				+ "       ( CASE \n"
				+ "           WHEN reforco_no_mes IS NULL THEN 0.00 \n"
				+ "           ELSE reforco_no_mes \n"
				+ "         END )                              AS reforco_no_mes \n"
				+ "FROM   tce.dotacao d \n"
				+ "       LEFT JOIN tce.unidadeorcamentaria uo \n"
				+ "              ON uo.id_unorcamentaria = d.id_unorcamentaria \n"
				+ "       LEFT JOIN tce.codigo_funcao fu \n"
				+ "              ON fu.id_codfuncao = d.id_codfuncao \n"
				+ "       LEFT JOIN tce.codigo_subfuncao sub \n"
				+ "              ON sub.id_codsubfuncao = d.id_codsubfuncao \n"
				+ "       LEFT JOIN tce.programa pro \n"
				+ "              ON pro.id_programa = d.id_programa \n"
				+ "       LEFT JOIN tce.acao ac \n"
				+ "              ON ac.id_acao = d.id_acao \n"
				+ "       LEFT JOIN tce.codigo_elementodespesa cd_el \n"
				+ "              ON cd_el.id_codelementodespesa = d.id_codelementodespesa \n"
				+ "       LEFT JOIN tce.ugestora uges \n"
				+ "              ON uges.id_ugestora = d.id_ugestora \n"
				+ "       LEFT JOIN (SELECT ssao.id_dotacao AS id_dotacao, \n"
				+ "                         Sum(CASE \n"
				+ "                               WHEN sstao.nu_tipoalteracao IN ( 5, 11, 12, 13 ) THEN ( ssao.vl_alteracao * -1 ) \n"
				+ "                               ELSE ssao.vl_alteracao \n"
				+ "                             END)        AS valor_tipo_scd, \n"
				+ "                         Sum(CASE \n"
				+ "                               WHEN ssao.dt_mesreferencia = "+ mes +" THEN 0 \n"
				+ "                               ELSE ( CASE \n"
				+ "                                        WHEN sstao.nu_tipoalteracao IN ( 5, 11, 12, 13 ) THEN ( ssao.vl_alteracao * -1 ) \n"
				+ "                                        ELSE ssao.vl_alteracao \n"
				+ "                                      END ) \n"
				+ "                             END)        AS valor_tipo_cd, \n"
				+ "                         Sum(CASE \n"
				+ "                               WHEN sstao.nu_tipoalteracao IN ( 5, 11, 12, 13 ) THEN 0.00 \n"
				+ "                               ELSE ssao.vl_alteracao \n"
				+ "                             END)        AS suplementacao, \n"
				+ "                         Sum(CASE \n"
				+ "                               WHEN sstao.nu_tipoalteracao IN ( 5, 11, 12, 13 ) THEN ( ssao.vl_alteracao ) \n"
				+ "                               ELSE 0.00 \n"
				+ "                             END)        AS anulacao \n"
				+ "                  FROM   tce.atualizacao_orcamentaria ssao \n"
				+ "                         LEFT JOIN tce.tipo_alteracaoorcamentaria sstao \n"
				+ "                                ON ssao.id_tipoalteracao = sstao.id_tipoalteracao \n"
				+ "                  WHERE  ssao.dt_mesreferencia <= "+ mes +" \n"
				+ "                  GROUP  BY ssao.id_dotacao) ao \n"
				+ "              ON ao.id_dotacao = d.id_dotacao \n"
				+ "       LEFT JOIN (SELECT ssse.id_dotacao                     AS id_dotacao, \n"
				+ "                         Sum (( CASE \n"
				+ "                                  WHEN sssee.vl_estorno_ate_mes IS NULL THEN 0.0 \n"
				+ "                                  ELSE sssee.vl_estorno_ate_mes \n"
				+ "                                END ) - ( CASE \n"
				+ "                                            WHEN ssse.vl_empenho IS NULL THEN 0.00 \n"
				+ "                                            ELSE ssse.vl_empenho \n"
				+ "                                          END ))             AS total_empenho_scd, \n"
				+ "                         Sum (CASE \n"
				+ "                                WHEN ssse.dt_mesreferencia = "+ mes +" THEN 0.00 \n"
				+ "                                ELSE ( ( CASE WHEN sssee.vl_estorno_no_mes IS NULL THEN 0.00 ELSE sssee.vl_estorno_no_mes END ) - ( CASE \n"
				+ "                                                                     WHEN ssse.vl_empenho IS NULL THEN 0.00 \n"
				+ "                                                                     ELSE ssse.vl_empenho \n"
				+ "                                                                   END ) ) \n"
				+ "                              END)                           AS total_empenho_cd, \n"
				+ "                         Sum (( CASE \n"
				+ "                                  WHEN ssse.vl_empenho IS NULL THEN 0.00 \n"
				+ "                                  ELSE ssse.vl_empenho \n"
				+ "                                END ) * -1)                  AS desp_emp_ate_mes, \n"
				+ "                         Sum (CASE \n"
				+ "                                WHEN ssse.dt_mesreferencia = "+ mes +" THEN ( ( CASE \n"
				+ "                                                                           WHEN ssse.vl_empenho IS NULL THEN 0.00 \n"
				+ "                                                                           ELSE ssse.vl_empenho \n"
				+ "                                                                         END ) * -1 ) \n"
				+ "                                ELSE 0.00 \n"
				+ "                              END)                           AS desp_emp_no_mes, \n"
				+ "                         Sum (sssee.vl_estorno_ate_mes)      AS desp_anulada_ate_mes, \n"
				+ "                         Sum (sssee.vl_estorno_no_mes)       AS desp_anulada_no_mes, \n"
				+ "                         Sum (sl.vl_liquida_ate_mes)         AS desp_liquidada_ate_mes, \n"
				+ "                         Sum (sl.vl_liquida_no_mes)          AS desp_liquidada_no_mes, \n"
				+ "                         Sum (sle.vl_estornoliquida_ate_mes) AS desp_liquidada_extorno_ate_mes, \n"
				+ "                         Sum (sle.vl_estornoliquida_no_mes)  AS desp_liquidada_extorno_no_mes, \n"
				+ "                         Sum(( CASE \n"
				+ "                                 WHEN ( sp.vl_pagamento_ate_mes ) IS NULL THEN 0.0 \n"
				+ "                                 ELSE sp.vl_pagamento_ate_mes \n"
				+ "                               END ))                        AS desp_paga_ate_mes, \n"
				+ "                         Sum(( CASE \n"
				+ "                                 WHEN ( sp.vl_pagamento_no_mes ) IS NULL THEN 0.0 \n"
				+ "                                 ELSE sp.vl_pagamento_no_mes \n"
				+ "                               END ))                        AS desp_paga_no_mes, \n"
				+ "                         Sum(( CASE \n"
				+ "                                 WHEN ( sr.vl_retencao_ate_mes ) IS NULL THEN 0.0 \n"
				+ "                                 ELSE sr.vl_retencao_ate_mes \n"
				+ "                               END ))                        AS desp_retida_ate_mes, \n"
				+ "                         Sum(( CASE \n"
				+ "                                 WHEN ( sr.vl_retencao_no_mes ) IS NULL THEN 0.0 \n"
				+ "                                 ELSE sr.vl_retencao_no_mes \n"
				+ "                               END ))                        AS desp_retida_no_mes, \n"
				+ "                         Sum(( CASE \n"
				+ "                                 WHEN ( spe.vl_estornopagamento_ate_mes ) IS NULL THEN 0.0 \n"
				+ "                                 ELSE spe.vl_estornopagamento_ate_mes \n"
				+ "                               END ))                        AS desp_paga_extorno_ate_mes, \n"
				+ "                         Sum (( CASE \n"
				+ "                                  WHEN ( spe.vl_estornopagamento_no_mes ) IS NULL THEN 0.0 \n"
				+ "                                  ELSE spe.vl_estornopagamento_no_mes \n"
				+ "                                END ))                       AS desp_paga_extorno_no_mes, \n"
				+ "                         Sum (empRef.vl_reforco_ate_mes)     AS reforco_ate_mes, \n"
				+ "                         Sum (empRef.vl_reforco_no_mes)      AS reforco_no_mes \n"
				+ "                  FROM   tce.empenho ssse \n"
				+ "                         LEFT JOIN (SELECT empReforco.id_empenhos AS id_empenho, \n"
				+ "                                           Sum (CASE \n"
				+ "                                                  WHEN empReforco.vl_reforco IS NULL THEN 0.00 \n"
				+ "                                                  ELSE empReforco.vl_reforco \n"
				+ "                                                END)              AS vl_reforco_ate_mes, \n"
				+ "                                           Sum (CASE \n"
				+ "                                                  WHEN empReforco.dt_mesreferencia = "+ mes +" THEN ( CASE \n"
				+ "                                                                                                 WHEN empReforco.vl_reforco IS NULL THEN 0.00 \n"
				+ "                                                                                                 ELSE empReforco.vl_reforco \n"
				+ "                                                                                               END ) \n"
				+ "                                                  ELSE 0.00 \n"
				+ "                                                END)              AS vl_reforco_no_mes \n"
				+ "                                    FROM   tce.empenhoreforco empReforco \n"
				+ "                                    WHERE  empReforco.dt_mesreferencia <= "+ mes +" \n"
				+ "                                           AND empReforco.dt_anoreferencia = "+ ano +" \n"
				+ "                                    GROUP  BY empReforco.id_empenhos) empRef \n"
				+ "                                ON ssse.id_empenhos = empRef.id_empenho \n"
				+ "                         LEFT JOIN (SELECT ssssee.id_empenho AS id_empenho, \n"
				+ "                                           Sum(( CASE \n"
				+ "                                                   WHEN ssssee.vl_estorno IS NULL THEN 0.00 \n"
				+ "                                                   ELSE ssssee.vl_estorno \n"
				+ "                                                 END ))      AS vl_estorno_ate_mes, \n"
				+ "                                           Sum (( CASE \n"
				+ "                                                    WHEN ssssee.dt_mesreferencia = "+ mes +" THEN ( CASE \n"
				+ "                                                                                               WHEN ssssee.vl_estorno IS NULL THEN 0.00 \n"
				+ "                                                                                               ELSE ssssee.vl_estorno \n"
				+ "                                                                                             END ) \n"
				+ "                                                    ELSE 0.00 \n"
				+ "                                                  END ))     AS vl_estorno_no_mes \n"
				+ "                                    FROM   tce.empenhoestorno ssssee \n"
				+ "                                    WHERE  ssssee.dt_mesreferencia <= "+ mes +" \n"
				+ "                                           AND ssssee.dt_anoreferencia = "+ ano +" \n"
				+ "                                    GROUP  BY ssssee.id_empenho) sssee \n"
				+ "                                ON ssse.id_empenhos = sssee.id_empenho \n"
				+ "                         LEFT JOIN (SELECT ssl.id_empenhos AS id_empenho, \n"
				+ "                                           Sum(( CASE \n"
				+ "                                                   WHEN ssl.vl_liquida IS NULL THEN 0.00 \n"
				+ "                                                   ELSE ssl.vl_liquida \n"
				+ "                                                 END ))    AS vl_liquida_ate_mes, \n"
				+ "                                           Sum (( CASE \n"
				+ "                                                    WHEN ssl.dt_mesreferencia = "+ mes +" THEN ( CASE \n"
				+ "                                                                                            WHEN ssl.vl_liquida IS NULL THEN 0.00 \n"
				+ "                                                                                            ELSE ssl.vl_liquida \n"
				+ "                                                                                          END ) \n"
				+ "                                                    ELSE 0.00 \n"
				+ "                                                  END ))   AS vl_liquida_no_mes \n"
				+ "                                    FROM   tce.liquidacao ssl \n"
				+ "                                    WHERE  ssl.dt_mesreferencia <= "+ mes +" \n"
				+ "                                           AND ssl.dt_anoreferencia = "+ ano +" \n"
				+ "                                    GROUP  BY ssl.id_empenhos) AS sl \n"
				+ "                                ON ssse.id_empenhos = sl.id_empenho \n"
				+ "                         LEFT JOIN (SELECT ssle.id_empenho AS id_empenho, \n"
				+ "                                           Sum(( CASE \n"
				+ "                                                   WHEN ssle.vl_estornoliquida IS NULL THEN 0.00 \n"
				+ "                                                   ELSE ssle.vl_estornoliquida \n"
				+ "                                                 END ))    AS vl_estornoliquida_ate_mes, \n"
				+ "                                           Sum (( CASE \n"
				+ "                                                    WHEN ssle.dt_mesreferencia = "+ mes +" THEN ( CASE \n"
				+ "                                                                                             WHEN ssle.vl_estornoliquida IS NULL THEN 0.00 \n"
				+ "                                                                                             ELSE ssle.vl_estornoliquida \n"
				+ "                                                                                           END ) \n"
				+ "                                                    ELSE 0.00 \n"
				+ "                                                  END ))   AS vl_estornoliquida_no_mes \n"
				+ "                                    FROM   tce.liquidacaoestorno ssle \n"
				+ "                                    WHERE  ssle.dt_mesreferencia <= "+ mes +" \n"
				+ "                                           AND ssle.dt_anoreferencia = "+ ano +" \n"
				+ "                                    GROUP  BY ssle.id_empenho) AS sle \n"
				+ "                                ON ssse.id_empenhos = sle.id_empenho \n"
				+ "                         LEFT JOIN (SELECT ssp.id_empenhos AS id_empenho, \n"
				+ "                                           Sum(( CASE \n"
				+ "                                                   WHEN PG_ITEM.vl_pagamento IS NULL THEN 0.00 \n"
				+ "                                                   ELSE PG_ITEM.vl_pagamento \n"
				+ "                                                 END ))    AS vl_pagamento_ate_mes, \n"
				+ "                                           Sum (( CASE \n"
				+ "                                                    WHEN ssp.dt_mesreferencia = "+ mes +" THEN ( CASE \n"
				+ "                                                                                            WHEN PG_ITEM.vl_pagamento IS NULL THEN 0.00 \n"
				+ "                                                                                            ELSE PG_ITEM.vl_pagamento \n"
				+ "                                                                                          END ) \n"
				+ "                                                    ELSE 0.00 \n"
				+ "                                                  END ))   AS vl_pagamento_no_mes \n"
				+ "                                    FROM   tce.pagamento ssp \n"
				+ "                                           INNER JOIN tce.pagamento_item AS PG_ITEM \n"
				+ "                                                   ON ssp.id_pagamentos = PG_ITEM.id_pagamentos AND PG_ITEM.DT_MESREFERENCIA = ssp.DT_MESREFERENCIA AND PG_ITEM.DT_ANOREFERENCIA = ssp.DT_ANOREFERENCIA\n"
				+ "                                    WHERE  ssp.dt_mesreferencia <= "+ mes +" \n"
				+ "                                           AND ssp.dt_anoreferencia = "+ ano +" \n"
				+ "                                    GROUP  BY ssp.id_empenhos) AS sp \n"
				+ "                                ON ssse.id_empenhos = sp.id_empenho \n"
				+ "                         LEFT JOIN (SELECT ssp2.id_empenhos AS id_empenho, \n"
				+ "                                           Sum(( CASE \n"
				+ "                                                   WHEN ret.vl_retencao IS NULL THEN 0.00 \n"
				+ "                                                   ELSE ret.vl_retencao \n"
				+ "                                                 END ))     AS vl_retencao_ate_mes, \n"
				+ "                                           Sum (( CASE \n"
				+ "                                                    WHEN ssp2.dt_mesreferencia = "+ mes +" THEN ( CASE \n"
				+ "                                                                                             WHEN ret.vl_retencao IS NULL THEN 0.00 \n"
				+ "                                                                                             ELSE ret.vl_retencao \n"
				+ "                                                                                           END ) \n"
				+ "                                                    ELSE 0.00 \n"
				+ "                                                  END ))    AS vl_retencao_no_mes \n"
				+ "                                    FROM   tce.pagamento ssp2 \n"
				+ "                                           INNER JOIN tce.retencao ret \n"
				+ "                                                   ON ssp2.id_pagamentos = ret.id_pagamentos AND ret.DT_MESREFERENCIA = ssp2.DT_MESREFERENCIA AND ret.DT_ANOREFERENCIA = ssp2.DT_ANOREFERENCIA\n"
				+ "                                    WHERE  ssp2.dt_mesreferencia <= "+ mes +" \n"
				+ "                                           AND ssp2.dt_anoreferencia = "+ ano +" \n"
				+ "                                    GROUP  BY ssp2.id_empenhos) AS sr \n"
				+ "                                ON ssse.id_empenhos = sr.id_empenho \n"
				+ "                         LEFT JOIN (SELECT sspe.id_empenho AS id_empenho, \n"
				+ "                                           Sum(( CASE \n"
				+ "                                                   WHEN sspe.vl_estornopagamento IS NULL THEN 0.00 \n"
				+ "                                                   ELSE sspe.vl_estornopagamento \n"
				+ "                                                 END ))    AS vl_estornopagamento_ate_mes, \n"
				+ "                                           Sum (( CASE \n"
				+ "                                                    WHEN sspe.dt_mesreferencia = "+ mes +" THEN ( CASE \n"
				+ "                                                                                             WHEN sspe.vl_estornopagamento IS NULL THEN 0.00 \n"
				+ "                                                                                             ELSE sspe.vl_estornopagamento \n"
				+ "                                                                                           END ) \n"
				+ "                                                    ELSE 0.00 \n"
				+ "                                                  END ))   AS vl_estornopagamento_no_mes \n"
				+ "                                    FROM   tce.pagamentoestorno sspe \n"
				+ "                                    WHERE  sspe.dt_mesreferencia <= "+ mes +" \n"
				+ "                                           AND sspe.dt_anoreferencia = "+ ano +" \n"
				+ "                                    GROUP  BY sspe.id_empenho) AS spe \n"
				+ "                                ON ssse.id_empenhos = spe.id_empenho \n"
				+ "                  WHERE  ssse.dt_mesreferencia <= "+ mes +" \n"
				+ "                         AND ssse.dt_anoreferencia = "+ ano +" \n"
				+ "                  GROUP  BY ssse.id_dotacao) em \n"
				+ "              ON em.id_dotacao = d.id_dotacao ";
		// In ao, alteration type numbers 5, 11, 12 and 13 count negatively in valor_tipo_scd and
		// valor_tipo_cd and go to anulacao; every other type goes to suplementacao. A type 11
		// alteration of 200 adds -200, 200 to anulacao and 0 to suplementacao. valor_tipo_cd
		// leaves out alterations of month mes, and total_empenho_cd leaves out EMPENHO rows of
		// month mes. scd is VL_ORCADO plus both, so it counts only months before mes. Dotations
		// without movement get null em and ao columns, which the outer CASE expressions show as
		// 0.00.
		return sql;
	}

	/**
	 * Builds a monthly summary of revenue, expense, remaining payables, transfers and social
	 * security contributions, returned as one row of scalar subqueries.
	 */
	public static String getResumoReceita(String mes, String ano) {
		// The month is spliced into each scalar subquery, but the year is used only by the outer
		// WHERE, so every total spans all years stored for that month.
		mes = numero(mes);
		ano = numero(ano);
		// Every column is an uncorrelated scalar subquery, so each UGESTORA row of the year
		// repeats the same values and DISTINCT reduces them to one row; a year with no unit row
		// yields none. Each revenue column cross-joins two one-row sums and subtracts them with
		// COALESCE, ID_TIPORECEITALANCADA 1 minus 2. The code groups are 0001 or 0002, 0007 or
		// 0008, and 9; launches of 1000 and reversals of 150 give 850. Forecasts always read month
		// 1 whatever mes is, split by whether the code starts with 9.
		String sql 		= "SELECT  distinct  "
									+ "	(SELECT COALESCE(lancamento_receita.lancamento_receita,0) - COALESCE(estorno_lancamento_receita.estorno_lancamento_receita,0)  "
									+ "		FROM ( "
									+ "			SELECT SUM(RO.VL_LANCAMENTOORC) as lancamento_receita FROM TCE.RECEITAORCAMENTARIA RO "
									+ "			INNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CRO ON CRO.ID_CODRECORCAMENTARIA = RO.ID_CODRECORCAMENTARIA "
									+ "			WHERE (CRO.NU_RECEITAORCTCE LIKE '0001%' OR CRO.NU_RECEITAORCTCE LIKE '0002%') AND RO.ID_TIPORECEITALANCADA = 1 AND RO.DT_MESREFERENCIA = "+ mes +" "
									+ "		) as lancamento_receita, "
									+ "		( "
									+ "			SELECT SUM(RO.VL_LANCAMENTOORC) as estorno_lancamento_receita FROM TCE.RECEITAORCAMENTARIA RO "
									+ "			INNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CRO ON CRO.ID_CODRECORCAMENTARIA = RO.ID_CODRECORCAMENTARIA "
									+ "			WHERE (CRO.NU_RECEITAORCTCE LIKE '0001%' OR CRO.NU_RECEITAORCTCE LIKE '0002%') AND RO.ID_TIPORECEITALANCADA = 2 AND RO.DT_MESREFERENCIA = "+ mes +" "
									+ "		) as estorno_lancamento_receita "
									+ "	)	 AS RECEITAORCAMENTARIA,  "
									+ "	(SELECT COALESCE(lancamento_receita.lancamento_receita,0) - COALESCE(estorno_lancamento_receita.estorno_lancamento_receita,0)  "
									+ "		FROM ( "
									+ "			SELECT SUM(RO.VL_LANCAMENTOORC) as lancamento_receita FROM TCE.RECEITAORCAMENTARIA RO "
									+ "			INNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CRO ON CRO.ID_CODRECORCAMENTARIA = RO.ID_CODRECORCAMENTARIA "
									+ "			WHERE (CRO.NU_RECEITAORCTCE LIKE '0007%' OR CRO.NU_RECEITAORCTCE LIKE '0008%') AND RO.ID_TIPORECEITALANCADA = 1 AND RO.DT_MESREFERENCIA = "+ mes +" "
									+ "		) as lancamento_receita, "
									+ "		( "
									+ "			SELECT SUM(RO.VL_LANCAMENTOORC) as estorno_lancamento_receita FROM TCE.RECEITAORCAMENTARIA RO "
									+ "			INNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CRO ON CRO.ID_CODRECORCAMENTARIA = RO.ID_CODRECORCAMENTARIA "
									+ "			WHERE (CRO.NU_RECEITAORCTCE LIKE '0007%' OR CRO.NU_RECEITAORCTCE LIKE '0008%') AND RO.ID_TIPORECEITALANCADA = 2 AND RO.DT_MESREFERENCIA = "+ mes +" "
									+ "		) as estorno_lancamento_receita "
									+ "	) 	AS RECEITAINFRAORCAMENTARIA, "
									+ "	(SELECT COALESCE(lancamento_receita.lancamento_receita,0) - COALESCE(estorno_lancamento_receita.estorno_lancamento_receita,0)  "
									+ "		FROM ( "
									+ "			SELECT SUM(RO.VL_LANCAMENTOORC) as lancamento_receita FROM TCE.RECEITAORCAMENTARIA RO "
									+ "			INNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CRO ON CRO.ID_CODRECORCAMENTARIA = RO.ID_CODRECORCAMENTARIA "
									+ "			WHERE CRO.NU_RECEITAORCTCE LIKE '9%' AND RO.ID_TIPORECEITALANCADA = 1 AND RO.DT_MESREFERENCIA = "+ mes +" "
									+ "		) as lancamento_receita, "
									+ "		( "
									+ "			SELECT SUM(RO.VL_LANCAMENTOORC) as estorno_lancamento_receita FROM TCE.RECEITAORCAMENTARIA RO "
									+ "			INNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CRO ON CRO.ID_CODRECORCAMENTARIA = RO.ID_CODRECORCAMENTARIA "
									+ "			WHERE CRO.NU_RECEITAORCTCE LIKE '9%' AND RO.ID_TIPORECEITALANCADA = 2 AND RO.DT_MESREFERENCIA = "+ mes +" "
									+ "		) as estorno_lancamento_receita "
									+ "	) 	AS DEDUCOESRECEITA, "
									+ "    (SELECT COALESCE(SUM(VL_EMPENHO),0) FROM TCE.EMPENHO WHERE DT_MESREFERENCIA = "+ mes +") AS EMPENHADO,  "
									+ "     (SELECT COALESCE(SUM(VL_REFORCO),0) FROM TCE.EMPENHOREFORCO WHERE DT_MESREFERENCIA = "+ mes +") AS REFORCO,  "
									+ "     (SELECT COALESCE(SUM(VL_ESTORNO),0) FROM TCE.EMPENHOESTORNO WHERE DT_MESREFERENCIA = "+ mes +") AS ESTORNOS, "
									+ "    (SELECT COALESCE(SUM(VL_LIQUIDA),0) FROM TCE.LIQUIDACAO WHERE DT_MESREFERENCIA =  "+ mes +") AS LIQUIDADO,  "
									+ "     (SELECT COALESCE(SUM(VL_ESTORNOLIQUIDA),0) FROM TCE.LIQUIDACAOESTORNO WHERE DT_MESREFERENCIA = "+ mes +") AS ESTORNOSLIQUIDACAO, "
									+ "    (SELECT COALESCE(SUM(VL_PAGAMENTO),0) FROM TCE.PAGAMENTO_ITEM WHERE DT_MESREFERENCIA = "+ mes +") AS PAGAMENTO,  "
									+ "     (SELECT COALESCE(SUM(VL_ESTORNOPAGAMENTO),0) FROM TCE.PAGAMENTOESTORNO WHERE DT_MESREFERENCIA = "+ mes +") AS ESTORNOSPAGAMENTO,  "
									+ "     (SELECT COALESCE(SUM(VL_RETENCAO ),0) FROM TCE.RETENCAO WHERE DT_MESREFERENCIA = "+ mes +") AS RETENCOES,  "
									+ "     (SELECT COALESCE(VL_PREVISTO_TABELA.VL_PREVISTO, 0) FROM  "
									+ "	(SELECT SUM(PR.VL_PREVISTO) AS VL_PREVISTO FROM TCE.PREVISAORECEITA PR INNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CRO ON CRO.ID_CODRECORCAMENTARIA = PR.ID_CODRECORCAMENTARIA WHERE CRO.NU_RECEITAORCTCE NOT LIKE '9%' AND PR.DT_MESREFERENCIA = 1) AS VL_PREVISTO_TABELA) AS RECEITAPREVISTA_ORCAMENTO,  "
									+ "    (SELECT COALESCE(VL_PREVISTO_TABELA.VL_PREVISTO, 0) FROM  "
									+ "	(SELECT SUM(PR.VL_PREVISTO) AS VL_PREVISTO FROM TCE.PREVISAORECEITA PR INNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CRO ON CRO.ID_CODRECORCAMENTARIA = PR.ID_CODRECORCAMENTARIA WHERE CRO.NU_RECEITAORCTCE LIKE '9%' AND PR.DT_MESREFERENCIA = 1) AS VL_PREVISTO_TABELA) AS DEDUCOESRECEITA_ORCAMENTO,  "
									+ "    (SELECT COALESCE(SUM(CASE WHEN DT_MESREFERENCIA = "+ mes +" AND DT.ID_CODFUNCAO <> (SELECT ID_CODFUNCAO FROM TCE.CODIGO_FUNCAO WHERE NU_FUNCAO = 99) THEN DT.VL_ORCADO ELSE 0.0 END),0) FROM TCE.DOTACAO AS DT WHERE DT.DT_MESREFERENCIA = "+ mes +") AS DESPESAFIXADA_ORCAMENTO,   "
									+ "    (SELECT COALESCE(SUM(CASE WHEN DT_MESREFERENCIA = "+ mes +" AND DT.ID_CODFUNCAO =  (SELECT ID_CODFUNCAO FROM TCE.CODIGO_FUNCAO WHERE NU_FUNCAO = 99) THEN DT.VL_ORCADO ELSE 0.0 END),0) FROM TCE.DOTACAO AS DT WHERE DT.DT_MESREFERENCIA = "+ mes +") AS RESERVACONTIGENCIA_ORCAMENTO, "
									+ "    (SELECT COALESCE(SUM(VL_ALTERACAO),0) FROM TCE.ATUALIZACAO_ORCAMENTARIA WHERE ID_TIPOALTERACAO IN(1,2,3,4,6,7,8,9,10,13,14,15,16,17)  AND DT_MESREFERENCIA = "+ mes +") AS ACRESCIMOS, "
									+ "    (SELECT COALESCE(SUM(VL_ALTERACAO),0) FROM TCE.ATUALIZACAO_ORCAMENTARIA WHERE ID_TIPOALTERACAO IN(5,11,12)  AND DT_MESREFERENCIA = "+ mes +") AS REDUCOES, "
									+ "    (SELECT  "
									+ "			(COALESCE(SUM(CASE WHEN ID_TIPORECEITALANCADA = 1 AND VL_LANCAMENTOEXTRA IS NOT NULL AND DT_MESREFERENCIA = "+ mes +" THEN VL_LANCAMENTOEXTRA ELSE 0 END),0) -  "
									+ "			COALESCE(SUM(CASE WHEN ID_TIPORECEITALANCADA = 2 AND VL_LANCAMENTOEXTRA IS NOT NULL AND DT_MESREFERENCIA = "+ mes +" THEN VL_LANCAMENTOEXTRA ELSE 0 END),0)) "
									+ "		FROM TCE.RECEITAEXTRA) AS EXTRA_RECEITA, "
									+ "    (SELECT  "
									+ "			(COALESCE(SUM(CASE WHEN ID_ATUALIZACAODESPEXTRA = 1 AND VL_LANCAMENTOEXTRA IS NOT NULL AND DT_MESREFERENCIA = "+ mes +" THEN VL_LANCAMENTOEXTRA ELSE 0 END),0) -  "
									+ "			COALESCE(SUM(CASE WHEN ID_ATUALIZACAODESPEXTRA = 2 AND VL_LANCAMENTOEXTRA IS NOT NULL AND DT_MESREFERENCIA = "+ mes +" THEN VL_LANCAMENTOEXTRA ELSE 0 END),0)) "
									+ "		FROM TCE.DESPESAEXTRA) AS EXTRA_DESPESA, "
									+ "    (SELECT COALESCE(SUM(VL_EMPENHO),0) FROM TCE.RESTOINSCRITO WHERE DT_MESREFERENCIA = "+ mes +") AS RESTOS_INSCRICOESRESTOS, "
									+ "    (SELECT COALESCE(SUM(VL_RETENCAO),0) FROM TCE.RETENCAORESTO WHERE DT_MESREFERENCIA = "+ mes +") AS RESTOSRETENCAO, "
									+ "    (SELECT COALESCE(SUM(VL_CANCELRESTO),0) FROM TCE.CANCELAMENTORESTO WHERE DT_MESREFERENCIA = "+ mes +") AS RESTOS_ESTORNOSRESTOS, "
									+ "    (SELECT COALESCE(SUM(VL_LIQUIDACAO),0) FROM TCE.LIQUIDACAORESTOS WHERE DT_MESREFERENCIA = "+ mes +") AS RESTOS_LIQUIDACOESRESTOS, "
									+ "    (SELECT COALESCE(SUM(VL_ESTORNO),0) FROM TCE.LIQUIDACAORESTOSESTORNO WHERE DT_MESREFERENCIA = "+ mes +")  AS RESTOS_ESTORNOSLIQUIDACAORESTOS, "
									+ "    (SELECT COALESCE(SUM(VL_PAGAMENTO),0) FROM TCE.PAGAMENTORESTO_ITEM WHERE DT_MESREFERENCIA = "+ mes +") AS RESTOS_PAGAMENTOSRESTOS, "
									+ "    (SELECT COALESCE(SUM(VL_ESTORNO),0) FROM TCE.PAGAMENTORESTOESTORNO WHERE DT_MESREFERENCIA = "+ mes +")    AS RESTOS_ESTORNOSPAGTOSRESTOS, "
									+ "    (SELECT COALESCE(SUM(VL_MENSALCONCEDIDO),0) FROM TCE.TRANSFERENCIACONCEDIDA WHERE DT_MESREFERENCIA = "+ mes +")  AS TRANSFERENCIAS_CONCEDIDAS, "
									+ "	 (SELECT COALESCE(SUM(VL_MENSALRECEBIDO),0)  FROM TCE.TRANSFERENCIARECEBIDA WHERE DT_MESREFERENCIA = "+ mes +")   AS TRANSFERENCIAS_RECEBIDAS, "
									+ "	 (SELECT COALESCE(SUM(VL_DEVIDO),0)  FROM TCE.CONTRIBUICAOPREVIDENCIARIAPATRONAL WHERE DT_MESREFERENCIA = "+ mes +") AS VL_DEVIDO, "									
									+ "	 (SELECT COALESCE(SUM(VL_CONTABILIZADO),0)  FROM TCE.CONTRIBUICAOPREVIDENCIARIAPATRONAL WHERE DT_MESREFERENCIA = "+ mes +") AS VL_CONTABILIZADO_PATRONAL, "
									+ "	 (SELECT COALESCE(SUM(VL_BENEFICIOSPAGOSDIRETAMENTE),0)  FROM TCE.CONTRIBUICAOPREVIDENCIARIAPATRONAL WHERE DT_MESREFERENCIA = "+ mes +") AS VL_BENPGDIRETAMENTE, "
									+ "	 (SELECT COALESCE(SUM(VL_RECOLHIDOPRINCIPAL),0)  FROM TCE.CONTRIBUICAOPREVIDENCIARIAPATRONAL WHERE DT_MESREFERENCIA = "+ mes +") AS VL_RECOLHIDO_PRINCIPAL_PATRONAL, "
									+ "	 (SELECT COALESCE(SUM(VL_RECOLHIDOMULTASJUROS),0)  FROM TCE.CONTRIBUICAOPREVIDENCIARIAPATRONAL WHERE DT_MESREFERENCIA = "+ mes +") AS VL_RECOLHIDO_JUROS_PATRONAL, "
									+ "	 (SELECT COALESCE(SUM(VL_RETIDO),0)  FROM TCE.CONTRIBUICAOPREVIDENCIARIASEGURADO WHERE DT_MESREFERENCIA = "+ mes +") AS VL_RETIDO, "									
									+ "	 (SELECT COALESCE(SUM(VL_CONTABILIZADO),0)  FROM TCE.CONTRIBUICAOPREVIDENCIARIASEGURADO WHERE DT_MESREFERENCIA = "+ mes +") AS VL_CONTABILIZADO, "
									+ "	 (SELECT COALESCE(SUM(VL_RECOLHIDOPRINCIPAL),0)  FROM TCE.CONTRIBUICAOPREVIDENCIARIASEGURADO WHERE DT_MESREFERENCIA = "+ mes +") AS VL_RECOLHIDO_PRINCIPAL_SEGURADO, "
									+ "	 (SELECT COALESCE(SUM(VL_RECOLHIDOMULTASJUROS),0)  FROM TCE.CONTRIBUICAOPREVIDENCIARIASEGURADO WHERE DT_MESREFERENCIA = "+ mes +") AS VL_RECOLHIDO_JUROS_SEGURADO "
									+ " FROM tce.UGESTORA WHERE DT_ANOREFERENCIA = " + ano;

		// Function number 99 separates RESERVACONTIGENCIA_ORCAMENTO from DESPESAFIXADA_ORCAMENTO.
		// If no such function exists the lookup is null, both comparisons are unknown and both
		// columns sum to 0; more than one match makes the scalar subquery fail. ACRESCIMOS and
		// REDUCOES pick alterations by ID_TIPOALTERACAO values directly. Extra revenue nets
		// ID_TIPORECEITALANCADA 1 against 2, and extra expense nets ID_ATUALIZACAODESPEXTRA 1
		// against 2. Every remaining column is a COALESCE of one table's month sum.
		return sql;

	}

}
